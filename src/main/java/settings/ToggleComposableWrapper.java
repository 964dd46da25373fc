/*
 * Restart lambda for one refresh interval row. It replays the captured remote-selected flag, click
 * handler and selected option into RefreshIntervalRow with a forced change mask.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposableWrapper implements Function2 {
    public final int $selectedOption;
    public final boolean $isRemoteSelected;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * The constructor takes the flag and handler before the option, although the fields list the
     * option first; invoke passes flag, handler and option in the constructor's order.
     */
    public ToggleComposableWrapper(boolean $isRemoteSelected, Function0 $onClick, int $selectedOption, int $$changed) {
        this.$selectedOption = $selectedOption;
        this.$isRemoteSelected = $isRemoteSelected;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
    }

    @Override public final Object invoke(Object composerObj, Object intObj) {
        Composer $composer = (Composer) composerObj;
        int $force = (Integer) intObj;
        int $$changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RefreshIntervalScreenKt.RefreshIntervalRow(this.$isRemoteSelected, this.$onClick, this.$selectedOption, $composer, $$changed1);
        return Unit.INSTANCE;
    }
}
