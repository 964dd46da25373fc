/*
 * Save handler for the scanning preferences screen. It reads the three Compose states at click
 * time, writes them to the fragment's shared preferences, tracks the barcode choice, and then
 * closes the fragment. Because the values are read when invoked, not when the action is built, the
 * latest edits are the ones saved.
 */
package settings;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.zoho.finance.util.PreferencesKt;
import com.zoho.finance.util.TrackingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveScanPreferencesAction implements Function0 {
    public final ScanningPreferenceFragment this$0;
    public final MutableState $barcodeSelection;
    public final MutableState $soundEnabled;
    public final MutableState $vibrationEnabled;

    public SaveScanPreferencesAction(ScanningPreferenceFragment $receiver, MutableState $barcodeSelection, MutableState $soundEnabled, MutableState $vibrationEnabled) {
        this.this$0 = $receiver;
        this.$barcodeSelection = $barcodeSelection;
        this.$soundEnabled = $soundEnabled;
        this.$vibrationEnabled = $vibrationEnabled;
    }

    @Override public final Object invoke() {
        ScanningPreferenceFragment $receiver = this.this$0;
        SharedPreferences $this$saveState_u24lambda_u245 = $receiver.getMSharedPreference();
        // Each value goes under its own key; the casts require the barcode state to hold a String
        // and the other two to hold a Boolean.
        PreferencesKt.putPreferenceValue($this$saveState_u24lambda_u245, "barcode_scan_preference", (String) this.$barcodeSelection.getValue());
        PreferencesKt.putPreferenceValue($receiver.getMSharedPreference(), "is_scan_sound_enabled", (Boolean) this.$soundEnabled.getValue());
        PreferencesKt.putPreferenceValue($receiver.getMSharedPreference(), "is_scan_vibration_enabled", (Boolean) this.$vibrationEnabled.getValue());
        TrackingUtils.trackEvent((String) this.$barcodeSelection.getValue(), "scanning_preferences");
        // Closing comes only after all three writes and the tracking call.
        $receiver.saveAndClose();
        return Unit.INSTANCE;
    }
}
