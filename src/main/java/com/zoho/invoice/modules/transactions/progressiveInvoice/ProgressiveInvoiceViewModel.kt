package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProgressiveInvoiceViewModel : ViewModel() {

    /**
     * Only this class can change the state. Observers get a read-only view.
     */
    private val mutableState = MutableStateFlow(ProgressiveInvoiceState())
    val state = mutableState.asStateFlow()

}
