/*
 * Renders the voice input settings card from the voice feature manager's UI state, collected as
 * Compose state so the card recomposes on each emission. Two remembered flags, handed to the
 * toggle handler and the delayed launcher, decide whether the walkthrough or recording bottom
 * sheet is drawn.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.finance.attachments.ui.photopicker.voiceFeatureToggleHandler
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureRecordingBottomSheet
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureWalkthroughBottomSheet
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceInputSettingsCard

@Composable
fun VoiceOverInvoiceCardContent(fragment: SettingsFragment) {
    val voiceModuleState = fragment.voiceFeatureManager.uiState.collectAsState()
    val showWalkthrough = remember { mutableStateOf(false) }
    val showRecording = remember { mutableStateOf(false) }

    // Runs on first composition and again whenever launchRequested changes, cancelling any pending
    // delayed launch started under the previous key.
    LaunchedEffect(voiceModuleState.value.launchRequested) {
        launchVoiceInputAfterDelay(
            fragment,
            voiceModuleState,
            showRecording
        )
    }

    VoiceInputSettingsCard(
        voiceModuleState.value,
        voiceFeatureToggleHandler(
            fragment,
            voiceModuleState,
            showWalkthrough
        )
    )

    if (showWalkthrough.value) {
        // Confirming in the walkthrough launches voice input on the fragment; dismissing runs a
        // WalkthroughDismissHandler built over the walkthrough flag.
        VoiceFeatureWalkthroughBottomSheet(
            fragment.voiceFeatureManager,
            { fragment.launchVoiceInput() },
            { WalkthroughDismissHandler(showWalkthrough, 0).invoke() },
        )
    }

    if (showRecording.value) {
        VoiceFeatureRecordingBottomSheet()
    }
}
