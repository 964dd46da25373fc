/*
 * Holds a ProgressiveInvoiceState in a flow exposed read-only as state, and hands each event to an
 * UpdateDisplayEventHandler built with this view model.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProgressiveInvoiceViewModel : ViewModel() {

    internal val mutableState = MutableStateFlow(ProgressiveInvoiceState())
    val state = mutableState.asStateFlow()

    private val eventHandler = UpdateDisplayEventHandler(this)

    fun handleEvent(event: ProgressiveInvoiceEvent) = eventHandler(event)

}
