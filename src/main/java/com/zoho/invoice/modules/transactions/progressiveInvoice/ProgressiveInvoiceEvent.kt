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

}
