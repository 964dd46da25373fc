/*
 * Restart lambda for the sound and haptics section. It keeps the two toggle states and their
 * change callbacks, and each time Compose restarts the scope it calls soundHapticsSection with
 * them, the given composer and the stored mask with its force bit set. The captured states are
 * final, so a restart redraws the values from construction.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleSettingsComposable implements Function2 {
    public final boolean $soundEnabled;
    public final boolean $vibrationEnabled;
    public final Function1 $onSoundChanged;
    public final Function1 $onVibrationChanged;
    public final int $$changed;

    public ToggleSettingsComposable(boolean $soundEnabled, boolean $vibrationEnabled, Function1 $onSoundChanged, Function1 $onVibrationChanged, int $$changed) {
        this.$soundEnabled = $soundEnabled;
        this.$vibrationEnabled = $vibrationEnabled;
        this.$onSoundChanged = $onSoundChanged;
        this.$onVibrationChanged = $onVibrationChanged;
        this.$$changed = $$changed;
    }

    @Override public final Object invoke(Object composerObj, Object intObj) {
        Composer $composer = (Composer) composerObj;
        int $force = (Integer) intObj;
        int $$changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ScanningPreferenceScreenKt.soundHapticsSection(this.$soundEnabled, this.$vibrationEnabled, this.$onSoundChanged, this.$onVibrationChanged, $composer, $$changed1);
        return Unit.INSTANCE;
    }
}
