package com.zoho.invoice.ui.voiceInput.components.walkthrough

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
