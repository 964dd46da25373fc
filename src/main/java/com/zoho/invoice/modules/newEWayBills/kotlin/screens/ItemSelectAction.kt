/*
 * Click handler for one spinner row. It sends the view model a TransporterMode event with the
 * row's text, then stores the row's index in the shared selection state, which recomposes the
 * list.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import transaction.event.TransporterEvent

class ItemSelectAction(
    private val viewModel: EWayBillViewModel,
    private val transactionType: String,
    private val selectedIndex: MutableState<Int?>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            TransporterEvent.TransporterMode(
                transactionType
            )
        )
        selectedIndex.value = index
    }
}
