package com.zoho.invoice.ui.voiceInput.screens

/**
 * Why a voice-built invoice was marked wrong: the chips of the negative feedback sheet. The sheet
 * keeps the picked reasons as a set; tapping a chip adds or removes its reason.
 */
enum class VoiceFeedbackReason {
    /** The customer heard was not the one said. */
    WRONG_CUSTOMER,

    /** Items were missed, added or mismatched. */
    WRONG_ITEMS,

    /** Quantities or rates were wrong. */
    WRONG_QUANTITY,

    /** The speech was not understood. */
    NOT_UNDERSTOOD,

    /** Anything else; explained in the free-text field. */
    OTHER,
}
