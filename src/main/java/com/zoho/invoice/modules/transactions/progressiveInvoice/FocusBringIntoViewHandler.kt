/*
 * Acts as a focus-change callback. Each focused state launches a coroutine in the given scope,
 * which runs the focus action and then scrolls the field into view.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusBringIntoViewHandler(
    val coroutineScope: CoroutineScope,
    val onAmountFieldFocused: suspend () -> Unit,
    val bringIntoViewRequester: BringIntoViewRequester
) :
    Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // Losing focus does nothing. Each focused event starts its own coroutine, so back-to-back
        // events can overlap.
        if (focusState.isFocused) {
            coroutineScope.launch {
                EnterAmountOrPercentBringIntoView(onAmountFieldFocused, bringIntoViewRequester)
            }
        }
    }
}
