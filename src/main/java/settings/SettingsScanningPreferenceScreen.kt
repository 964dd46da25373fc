package settings

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.edit
import com.zoho.finance.util.TrackingUtils

/**
 * The scanning preference screen over the given preferences: the stored mode (camera when none is
 * stored), sound and vibration seed the choices, and saving writes all three before onSaved runs.
 */
@Composable
fun SettingsScanningPreferenceScreen(preferences: SharedPreferences, onSaved: () -> Unit) {
    val scanMode = remember {
        mutableStateOf(preferences.getString("barcode_scan_preference", "native_barcode_scan") as String)
    }
    val soundEnabled = remember { mutableStateOf(preferences.getBoolean("is_scan_sound_enabled", true)) }
    val vibrationEnabled = remember { mutableStateOf(preferences.getBoolean("is_scan_vibration_enabled", true)) }
    scanningPreferenceScreen(
        currentScanPreference = scanMode.value,
        // The note about the modes shows until a mode has been stored once.
        barcodeState = preferences.contains("barcode_scan_preference"),
        soundState = soundEnabled.value,
        vibrationState = vibrationEnabled.value,
        onScanningModeSelected = { scanMode.value = it },
        onSoundToggled = { soundEnabled.value = it },
        onVibrationToggled = { vibrationEnabled.value = it },
        onSave = {
            preferences.edit {
                putString("barcode_scan_preference", scanMode.value)
                putBoolean("is_scan_sound_enabled", soundEnabled.value)
                putBoolean("is_scan_vibration_enabled", vibrationEnabled.value)
            }
            TrackingUtils.trackEvent(scanMode.value, "scanning_preferences")
            onSaved()
        },
    )
}
