package com.zoho.invoice.ui.voiceInput

import com.zoho.invoice.genai.ModelStatus

/**
 * Immutable state holder for the voice-powered feature.
 */
data class VoiceFeatureUiState(
    val enabled: Boolean = false,
    val modelStatus: ModelStatus = ModelStatus.Unknown,
    val download: VoiceInputState = VoiceInputState.NotDownloaded,
    val wifiConnected: Boolean = true,
    val launchRequested: Boolean = false,
    val walkthroughContinued: Boolean = false,
    /** Set once the voice feature is turned off, so the screen tells where to turn it back on (settings). */
    val showVoiceSettingToast: Boolean = false,
) {
    /**
     * True while the model status is [ModelStatus.Downloading] or the
     * download state is [VoiceInputState.Downloaded] or
     * [VoiceInputState.DownloadErrorState].
     */
    val isReady: Boolean
        get() = modelStatus == ModelStatus.Downloading ||
                download is VoiceInputState.Downloaded ||
                download is VoiceInputState.DownloadErrorState
}
