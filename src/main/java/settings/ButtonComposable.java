/*
 * Restart lambda that Compose calls to redraw one scanning-mode option. It replays the captured
 * selection, title, subtitle, modifier and click handler into scanningModeOption with the composer
 * it is given. The stored $$changed is passed through as it is, while $$default is the mask that
 * is forced and updated.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final int $$changed;
    public final String $subtitle;
    public final String $title;
    public final boolean $selected;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$default;

    public ButtonComposable(int $$changed, int $$default, Modifier $modifier, String $title, String $subtitle, Function0 $onClick, boolean $selected) {
        this.$$changed = $$changed;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$selected = $selected;
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$$default = $$default;
    }

    @Override public final Object invoke(Object composerObj, Object intObj) {
        Composer $composer = (Composer) composerObj;
        int $force = (Integer) intObj;
        // Setting bit 0 before updateChangedFlags forces the restarted call to run rather than
        // skip.
        int $$changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
        ScanningPreferenceScreenKt.scanningModeOption(this.$selected, this.$title, this.$subtitle, this.$modifier, this.$onClick, this.$$changed, $composer, $$changed1);
        return Unit.INSTANCE;
    }
}
