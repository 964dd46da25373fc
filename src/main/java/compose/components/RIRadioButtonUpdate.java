/*
 * Makes a RICustomRadioButtonKt.RIRadioButton call again with the stored selected flag, modifier
 * and unselectedColor, using the Composer from invoke's first argument.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RIRadioButtonUpdate implements Function2 {
    public final int $$default;
    public final int $$changed;
    public final Modifier $modifier;
    public final boolean $selected;
    public final long $unselectedColor;

    /**
     * Constructor order is selected, modifier, color, changed word, default mask.
     */
    public RIRadioButtonUpdate(boolean z, Modifier modifier, long j, int i, int i2) {
        this.$selected = z;
        this.$modifier = modifier;
        this.$unselectedColor = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast and unboxed just below and then dropped, so a null or
        // non-Integer value there throws before RIRadioButton runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        RICustomRadioButtonKt.RIRadioButton(this.$selected, this.$modifier, this.$unselectedColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
