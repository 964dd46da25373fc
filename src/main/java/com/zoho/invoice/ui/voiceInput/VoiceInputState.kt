package com.zoho.invoice.ui.voiceInput

/**
 * Where the voice feature's model download stands.
 */
sealed interface VoiceInputState {
    /** Nothing downloaded yet. */
    object NotDownloaded : VoiceInputState

    /** The download is under way: [downloadedBytes] of [totalBytes] so far (0 while unknown). */
    data class Downloaded(val downloadedBytes: Long = 0, val totalBytes: Long = 0) : VoiceInputState

    /** The download stopped (no network, or it failed); it is retried when the network returns. */
    object DownloadErrorState : VoiceInputState

    /** The model is downloaded and ready to listen. */
    object ReadyState : VoiceInputState

    /** No voice session is running. */
    object Idle : VoiceInputState
}
