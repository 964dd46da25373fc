package com.zoho.invoice.modules.transactions.progressiveInvoice

/**
 * Each event carries the new value for the matching field of ProgressiveInvoiceState.
 */
sealed interface ProgressiveInvoiceEvent {

    data class SelectedStateOneChanged(
        val value: Boolean
    ) : ProgressiveInvoiceEvent

    data class SelectedStateTwoChanged(
        val value: Boolean
    ) : ProgressiveInvoiceEvent

    data class SelectedStateThreeChanged(
        val value: Boolean
    ) : ProgressiveInvoiceEvent

    data class InputValueChanged(
        val value: String
    ) : ProgressiveInvoiceEvent

    data class SelectedOptionChanged(
        val value: String
    ) : ProgressiveInvoiceEvent

    /** One of the three options was tapped; [key] is its string resource name, ending in one, two or three. */
    data class OptionSelected(
        val key: String
    ) : ProgressiveInvoiceEvent

    /** Next was tapped with [state] as the sheet shows it; that state is the one kept. */
    data class Next(
        val state: ProgressiveInvoiceState
    ) : ProgressiveInvoiceEvent

}
