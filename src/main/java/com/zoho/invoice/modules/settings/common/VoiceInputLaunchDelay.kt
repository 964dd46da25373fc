/*
 * Carries out a pending voice-input launch: a loading flag is raised for 1.5 seconds, voice input
 * is launched, the flag is cleared, and launchRequested is reset so the request does not run
 * again.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun launchVoiceInputAfterDelay(
    fragment: SettingsFragment,
    uiStateState: State<VoiceFeatureUiState>,
    showLaunchLoadingState: MutableState<Boolean>,
) {
    // With no request pending, it returns at once and leaves the loading flag as it is.
    if (!uiStateState.value.launchRequested) return
    showLaunchLoadingState.value = true
    delay(1500L)
    fragment.launchVoiceInput()
    showLaunchLoadingState.value = false
    fragment.voiceFeatureManager.uiState.update {
        it.copy(
            launchRequested = false,
        )
    }
}
