/*
 * Makes a RICustomLayoutsKt.CustomHorizontalDashLineDivider call again. The constructor stores
 * modifier, color and both flag words. invoke calls the divider with the Composer taken from its
 * first argument and ignores the second.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomHorizontalDashLineDividerRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int $$changed;
    public final int $$default;

    public CustomHorizontalDashLineDividerRecomposeLambda(Modifier modifier, long j, int i, int i2) {
        this.modifier = modifier;
        this.color = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the changed word gets bit 0 set, so a captured 2 becomes 3.
        RICustomLayoutsKt.CustomHorizontalDashLineDivider(this.modifier, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
