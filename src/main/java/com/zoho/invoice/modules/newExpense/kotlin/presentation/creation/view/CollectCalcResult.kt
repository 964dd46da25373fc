/*
 * Watches calcResult in the expense creation state and writes its totalAmount into the totalAmount
 * view, formatted with the current currency and the organization's currency code.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.util.InvoiceUtil
import app.expense.state.ExpenseCreationState
import kotlinx.coroutines.flow.MutableStateFlow

/** Shows the calculated total amount of the line items. */
internal suspend fun ExpenseLineItemFragment.collectCalcResult(flow: MutableStateFlow<ExpenseCreationState>) {
    flow.observeState({ it.calcResult }) { result ->
        binding?.let { b ->
            val state = viewModel.uiState.value
            b.totalAmount.text = InvoiceUtil.formatCurrency(state.currencyId, viewModel.preferences.organizationCurrencyCode(), result.totalAmount)
        }
    }
}
