package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData

/**
 * State of the itemized expense summary sheet: the line items (null until loaded) and the
 * formatted total shown under them.
 */
data class ExpenseItemsUIState(
    val expenseItems: List<ExpenseLineItemData>? = null,
    val totalAmount: String = "",
    val currencySymbol: String = "",
)
