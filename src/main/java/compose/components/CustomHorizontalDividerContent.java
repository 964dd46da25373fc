/*
 * Makes a RICustomLayoutsKt.CustomHorizontalDivider call again with the stored modifier, thickness
 * and color, and with the Composer from invoke's first argument.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomHorizontalDividerContent implements Function2 {
    public final Modifier modifier;
    public final float thickness;
    public final long color;
    public final int $$changed;

    /**
     * Parameters arrive as thickness, flags, color, modifier, which is not field order.
     */
    public CustomHorizontalDividerContent(float f, int i, long j, Modifier modifier) {
        this.modifier = modifier;
        this.thickness = f;
        this.color = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The default mask is a constant 0 rather than a captured value.
        RICustomLayoutsKt.CustomHorizontalDivider(this.modifier, this.thickness, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
