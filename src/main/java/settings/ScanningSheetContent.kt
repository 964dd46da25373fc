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

    scanningPreferenceScreen(
        text = text,
        openedFromSettings = openedFromSettings,
        saveEnabled = saveEnabled,
        loading = loading,
        onTextChanged = { textState.value = it },
        onEnableChanged = { enabledState.value = it },
        onLoadingChanged = { visibleState.value = it },
        onSave = remember(uiState) {
            // Keyed on uiState, so the same save action is kept across recompositions and rebuilt
            // only when uiState changes.
            ScanningSaveAction(uiState, textState, enabledState, visibleState)
        },
    )
}
