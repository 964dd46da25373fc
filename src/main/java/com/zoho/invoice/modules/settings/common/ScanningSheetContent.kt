/*
 * Renders scanningPreferenceScreen as the scanning sheet's body, using three states shared with
 * ScanningPreferenceContent. Each mode pick and toggle writes straight back into its state, so the
 * next composition shows the new value. onSave is a type-0 PreferenceActionCallback over the same
 * states, which stores whatever they hold when save is pressed.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import settings.scanningPreferenceScreen

/**
 * The states are held by reference, so the screen's edits and the save callback see the same
 * values.
 */
class ScanningSheetContent(
    private val fragment: ScanningPreferenceFragment,
    private val scanModeState: MutableState<String>,
    private val soundState: MutableState<Boolean>,
    private val vibrationState: MutableState<Boolean>
) : Function3<SheetState, Composer?, Int, Unit> {

    /**
     * modalChannelState is only passed through to the body, which does not read it.
     */
    override fun invoke(
        modalChannelState: SheetState,
        comp: Composer?,
        changed: Int
    ) {
        // The sheet's body; the composer and changed flags passed in run it.
        val body: @Composable (SheetState) -> Unit = {
        val scanMode = scanModeState.value
        scanningPreferenceScreen(
            currentScanPreference = scanMode,
            barcodeState = fragment.openedFromSettings,
            soundState = soundState.value,
            vibrationState = vibrationState.value,
            onScanningModeSelected = { scanModeState.value = it },
            onSoundToggled = { soundState.value = it },
            onVibrationToggled = { vibrationState.value = it },
            onSave = PreferenceActionCallback(fragment, scanModeState, soundState, vibrationState)
        )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (SheetState, Composer?, Int) -> Unit)(modalChannelState, comp, changed)
    }
}
