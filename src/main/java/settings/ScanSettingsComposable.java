/*
 * Restart lambda for the scanning preferences screen. It captures the barcode choice, the checked,
 * sound and vibration flags, and four callbacks. When Compose restarts the scope, it replays them
 * into scanningPreferenceScreen with the composer it receives. The stored $$changed is the only
 * flag state kept, and it is forced and updated before each call.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScanSettingsComposable implements Function2 {
    public final String $barcodeSelection;
    public final boolean $soundEnabled;
    public final boolean $vibrationEnabled;
    public final boolean $isChecked;
    public final Function1 $onToggleModelSelected;
    public final Function1 $onToggleSound;
    public final Function1 $onToggleVibration;
    public final Function0 $onSave;
    public final int $$changed;

    /**
     * The constructor takes the sound and vibration flags before isChecked, while the screen takes
     * isChecked second, so invoke reorders them. Keep both orders in step when adding a parameter.
     */
    public ScanSettingsComposable(String $barcodeSelection, boolean $soundEnabled, boolean $vibrationEnabled, boolean $isChecked, Function1 $onToggleModelSelected, Function1 $onToggleSound, Function1 $onToggleVibration, Function0 $onSave, int $$changed) {
        this.$barcodeSelection = $barcodeSelection;
        this.$soundEnabled = $soundEnabled;
        this.$vibrationEnabled = $vibrationEnabled;
        this.$isChecked = $isChecked;
        this.$onToggleModelSelected = $onToggleModelSelected;
        this.$onToggleSound = $onToggleSound;
        this.$onToggleVibration = $onToggleVibration;
        this.$onSave = $onSave;
        this.$$changed = $$changed;
    }

    @Override public final Object invoke(Object composerObj, Object intObj) {
        Composer $composer = (Composer) composerObj;
        int $force = (Integer) intObj;
        int $$changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The arguments go in the screen's order; bit 0 of the flags forces recomposition on
        // restart.
        ScanningPreferenceScreenKt.scanningPreferenceScreen(this.$barcodeSelection, this.$isChecked, this.$soundEnabled, this.$vibrationEnabled, this.$onToggleModelSelected, this.$onToggleSound, this.$onToggleVibration, this.$onSave, $composer, $$changed1);
        return Unit.INSTANCE;
    }
}
