package com.zoho.invoice.ui.voiceInput.viewmodel

/**
 * Where the voice session stands: idle, listening, a spoken command being applied, the heard text
 * being parsed, the result shown for review, or failed with a message.
 */
sealed class SpeechStatus {
    object Idle : SpeechStatus()
    object Listening : SpeechStatus()
    object Commanding : SpeechStatus()
    object Loading : SpeechStatus()
    data class Reviewing(val transcript: String) : SpeechStatus()
    data class Failed(val message: String) : SpeechStatus()
}
