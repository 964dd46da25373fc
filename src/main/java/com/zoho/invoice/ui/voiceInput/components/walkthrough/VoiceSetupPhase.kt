package com.zoho.invoice.ui.voiceInput.components.walkthrough

import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.VoiceInputState

/**
 * Step of the voice feature's setup the walkthrough shows (see resolveSetupPhase).
 */
enum class VoiceSetupPhase {
    /** Not started: the model still has to be downloaded. */
    Pending,

    /** The model is being downloaded (or waits for the network to resume). */
    Downloading,

    /** Ready to use. */
    Ready,
}

/**
 * Order matters. Any Downloaded or DownloadErrorState voiceState, or a Downloading model status,
 * wins over Available or ReadyState. An error therefore maps to Downloading, not Pending. Only
 * inputs matching neither branch fall through to Pending.
 */
fun resolveSetupPhase(
    modelStatus: ModelStatus,
    voiceState: VoiceInputState
): VoiceSetupPhase = when {
    voiceState is VoiceInputState.Downloaded ||
            voiceState is VoiceInputState.DownloadErrorState ||
            modelStatus == ModelStatus.Downloading -> VoiceSetupPhase.Downloading

    modelStatus == ModelStatus.Available ||
            voiceState is VoiceInputState.ReadyState -> VoiceSetupPhase.Ready

    else -> VoiceSetupPhase.Pending
}
