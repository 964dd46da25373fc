package com.zoho.invoice.ui.voiceInput

/**
 * What the voice input screen is opened to do. It travels in the launch intent as
 * [encodedValue] under "voice_input_launch_mode".
 */
enum class VoiceInputLaunchMode(private val value: String) {
    CREATE_INVOICE("create_invoice");

    fun encodedValue(): String = value
}
