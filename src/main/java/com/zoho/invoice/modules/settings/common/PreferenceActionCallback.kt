/*
 * Runs one of two no-argument actions, picked by the type that each public constructor sets. Type
 * 0 takes the scanning sheet's three states and logs an event keyed by the chosen mode. It then
 * writes mode, sound and vibration to the fragment's shared preferences and closes the scanning
 * preference. Any other type marks a sheet visible, then either shows the demo signup sheet or
 * logs a preview click and starts a fresh address preview load. Each branch force-unwraps the
 * fields its own constructor fills, so a branch run with fields the constructor left null throws.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.util.DemoModeState

/**
 * Every field is nullable so one class can serve both constructors; type records which group of
 * fields is filled.
 */
class PreferenceActionCallback private constructor(
    private val scanModeState: MutableState<String>? = null,
    private val context: Context? = null,
    private val showSignupSheetState: MutableState<Any?>? = null,
    private val viewHandler: GeneralPreferenceViewHandler? = null,
    private val isSheetVisibleState: MutableState<Boolean>? = null,

    private val soundEnabledState: MutableState<Boolean>? = null,
    private val vibrationEnabledState: MutableState<Boolean>? = null,
    private val fragment: ScanningPreferenceFragment? = null,
    private val type: Int
) : Function0<Unit> {


    /**
     * Save action for the scanning sheet; leaves context, sheet and view handler fields null.
     */
    constructor(
        fragment: ScanningPreferenceFragment,
        scanModeState: MutableState<String>,
        soundEnabledState: MutableState<Boolean>,
        vibrationEnabledState: MutableState<Boolean>
    ) : this(
        fragment = fragment,
        scanModeState = scanModeState,
        soundEnabledState = soundEnabledState,
        vibrationEnabledState = vibrationEnabledState,
        type = 0
    )

    /**
     * Preview action for the general preference screen; since invoke matches only 0, this type and
     * any other nonzero value take the preview branch.
     */
    constructor(
        isSheetVisibleState: MutableState<Boolean>,
        context: Context,
        showSignupSheetState: MutableState<Any?>,
        viewHandler: GeneralPreferenceViewHandler
    ) : this(
        isSheetVisibleState = isSheetVisibleState,
         context = context,
        showSignupSheetState = showSignupSheetState,
        viewHandler = viewHandler,
        type = 1
    )

    override fun invoke() {
        when (type) {
            0 -> {
                // Fragment is needed for both the preference store and closing the sheet.
                val frag = fragment!!

                val selectedMode = scanModeState!!.value
                val soundEnabled = soundEnabledState!!.value
                val vibrationEnabled = vibrationEnabledState!!.value

                // Only the two known mode strings get their own event id; every other value,
                // including an unexpected one, is tracked as scan_pref_manual_save.
                val trackId = when (selectedMode) {
                    "native_barcode_scan" -> "scan_pref_camera_save"
                    "external_barcode_scan" -> "scan_pref_external_save"
                    else -> "scan_pref_manual_save"
                }
                TrackingUtils.trackEvent(trackId, "settings")

                // Values are read from the states when invoked, so whatever the user changed in
                // the sheet since it opened is what gets stored.
                putPreferenceValue(frag.getSharedPreference(), "barcode_scan_preference", selectedMode)
                putPreferenceValue(frag.getSharedPreference(), "is_scan_sound_enabled", soundEnabled)
                putPreferenceValue(frag.getSharedPreference(), "is_scan_vibration_enabled", vibrationEnabled)

                // Closing is issued only after all three writes have been issued.
                frag.closeScanningPreference()

                Unit
            }

            else -> {
                val vModel = viewHandler!!.mViewModel
                // The sheet is marked visible first, in both the demo and non-demo paths.
                isSheetVisibleState!!.value = true

                // The demo mode flag is read once from preferences and cached
                if (DemoModeState.isDemoMode == null) {
                   // Context is used only here, on a call where no flag is cached yet; a missing
                   // key counts as not demo.
                   val sharedPref = context!!.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                    DemoModeState.isDemoMode = sharedPref.getBoolean("is_demo_mode", false)
                }
                val isDemoOrg = DemoModeState.isDemoMode!!
                if (isDemoOrg) {
                    showSignupSheetState!!.value = "show_demo_signup_bottom_sheet"
                } else {
                    TrackingUtils.trackEvent("preview_click", "organization_address_format")

                   showSignupSheetState!!.value = "preview_bottom_sheet"
                   // Clearing drops the previous result before a new load starts for the currently
                   // selected address format.
                   vModel.previewState.value = null
                   vModel.loadAddressPreview(vModel.preferenceState.value.selectedAddressFormat())
                }
            }
        }
    }
}
