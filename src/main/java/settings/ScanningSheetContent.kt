package settings

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

/**
 * The SheetState argument is unused; the content is driven by the three passed states.
 */
internal fun scanningSheetContent(
    uiState: ScanningPreferenceFragment,
    textState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>
): @Composable (SheetState) -> Unit = { _ ->
    val text by textState
    val openedFromSettings = uiState.openedFromSettings
    val saveEnabled by enabledState
    val loading by visibleState

    // The three states are, in order, the chosen scan mode, sound on and vibration on (the
    // states SaveScanPreferencesAction stores); the note shows unless opened from settings.
    scanningPreferenceScreen(
        currentScanPreference = text,
        barcodeState = openedFromSettings,
        soundState = saveEnabled,
        vibrationState = loading,
        onScanningModeSelected = { textState.value = it },
        onSoundToggled = { enabledState.value = it },
        onVibrationToggled = { visibleState.value = it },
        onSave = remember(uiState) {
            // Keyed on uiState, so the same save action is kept across recompositions and rebuilt
            // only when uiState changes.
            val save = SaveScanPreferencesAction(uiState, textState, enabledState, visibleState)
            val onSave: () -> Unit = { save.invoke() }
            onSave
        },
    )
}
