/*
 * Runs the caller's focus action first, and only after it returns asks the requester to bring its
 * element into view.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.relocation.BringIntoViewRequester

internal suspend fun EnterAmountOrPercentBringIntoView(
    onAmountFieldFocused: suspend () -> Unit,
    bringIntoViewRequester: BringIntoViewRequester
) {
    onAmountFieldFocused()
    bringIntoViewRequester.bringIntoView()
}
