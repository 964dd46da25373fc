package com.zoho.invoice.ui.voiceInput.components.settings

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.ui.voiceInput.components.walkthrough.VoiceAssistantWalkthrough

/**
 * The voice feature's walkthrough in a bottom sheet, following [manager]'s state: the model
 * download is started from it, [onAccept] runs when the user goes on with the feature, [onDismiss]
 * when the sheet is closed, [onSettings] (if any) opens the feature's settings.
 */
@Composable
fun VoiceFeatureWalkthroughBottomSheet(
    manager: VoicePoweredFeatureManager,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    onSettings: (() -> Unit)? = null,
) {
    val state by manager.uiState.collectAsState()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        VoiceAssistantWalkthrough(
            modelStatus = state.modelStatus,
            download = state.download,
            isVoiceEnabled = state.enabled,
            isVisible = true,
            onDownload = manager::requestDownload,
            onAccept = onAccept,
            onSettings = onSettings,
            onDismiss = onDismiss,
        )
    }
}
