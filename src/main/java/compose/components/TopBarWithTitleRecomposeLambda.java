/*
 * Makes a CustomTopAppBarKt.TopBarWithTitle call again with the stored text, long containerColor,
 * actions Function3 and onBackClick. It takes the Composer from invoke's first argument and
 * ignores the second.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopBarWithTitleRecomposeLambda implements Function2 {
    public final String text;
    public final long containerColor;
    /**
     * Kept as the same Function3 object the first call received.
     */
    public final Function3 actions;
    public final Function0 onBackClick;
    public final int $$changed;
    public final int $$default;

    public TopBarWithTitleRecomposeLambda(String str, long j, Function3 function3, Function0 function0, int i, int i2) {
        this.text = str;
        this.containerColor = j;
        this.actions = function3;
        this.onBackClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set on $$changed before updateChangedFlags, so 0 goes in as 1; $$default keeps
        // the captured bits.
        CustomTopAppBarKt.TopBarWithTitle(this.text, this.containerColor, this.actions, this.onBackClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
