package com.zoho.invoice.ui.voiceInput.viewmodel

/**
 * What the voice input screen draws: the session status, whether the device can recognise
 * speech, the text typed instead of spoken ([inputText]) and the last submitted [query], the live
 * [transcript], and what was recognised from it: the customer and the item lines.
 */
data class VoiceInputState(
    val speechStatus: SpeechStatus = SpeechStatus.Idle,
    val canUseVoiceRecognition: Boolean = true,
    val inResultScreen: Boolean = false,
    val isListening: Boolean = false,
    val inputText: String = "",
    val query: String = "",
    val transcript: String = "",
    val customerName: String? = null,
    val items: List<String> = emptyList(),
)
