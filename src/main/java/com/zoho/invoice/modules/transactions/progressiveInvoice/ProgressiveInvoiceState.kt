/*
 * Holds three selection flags, an input value and an option; by default only the second flag is
 * set, with "0" and "%".
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

data class ProgressiveInvoiceState(
    val selectedStateOne: Boolean = false,
    val selectedStateTwo: Boolean = true,
    val selectedStateThree: Boolean = false,
    val inputValue: String = "0",
    val selectedOption: String = "%"
)
