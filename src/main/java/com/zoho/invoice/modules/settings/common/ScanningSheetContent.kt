package com.zoho.invoice.modules.settings.common

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

/**
 * The toggles in this sheet change only the shared in-memory state. PreferenceActionCallback
 * persists those values when the user saves.
 */
class ScanningSheetContent(
    private val fragment: ScanningPreferenceFragment,
    private val scanModeState: MutableState<String>,
    private val soundState: MutableState<Boolean>,
    private val vibrationState: MutableState<Boolean>
) : Function3<SheetState, Composer?, Int, Unit> {

    override fun invoke(
        modalChannelState: SheetState,
        comp: Composer?,
        changed: Int
    ) {
        // Reading the state values during composition subscribes this content, so each toggle
        // redraws the sheet.
        val scanMode = scanModeState.value
        SettingsCommonComponents.scanningPreferenceSheet(
            scanMode = scanMode,
            isFromSettings = fragment.openedFromSettings,
            isSoundEnabled = soundState.value,
            isVibrationEnabled = vibrationState.value,
            onModeChange = { scanModeState.value = it },
            onSoundToggle = { soundState.value = it },
            onVibrationToggle = { vibrationState.value = it },
            onSavePreference = PreferenceActionCallback(fragment, scanModeState, soundState, vibrationState)
        )
    }
}
