package com.zoho.invoice.ui.voiceInput

/**
 * What the voice input screen is opened to do. It travels in the launch intent as
 * [encodedValue] under "voice_input_launch_mode".
 */
enum class VoiceInputLaunchMode(private val value: String) {
    CREATE_INVOICE("create_invoice");

    fun encodedValue(): String = value

    /** Whether only line items are spoken (no customer): every mode but creating an invoice. */
    fun isLineItemsOnly(): Boolean = this != CREATE_INVOICE

    companion object {
        /** The mode sent as [encodedValue]; creating an invoice when none or an unknown one is sent. */
        fun from(encoded: String?): VoiceInputLaunchMode = entries.firstOrNull { it.value == encoded } ?: CREATE_INVOICE
    }
}
