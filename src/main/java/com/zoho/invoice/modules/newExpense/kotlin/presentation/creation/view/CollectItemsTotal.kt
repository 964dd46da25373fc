/*
 * Shows the itemsTotal count in the expense items banner. The banner's visibility is set from the
 * count and the read-only flag.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import app.expense.state.ExpenseCreationState
import kotlinx.coroutines.flow.MutableStateFlow

/** Toggles the expense items count banner. Hidden when the count is 0 or when read-only. */
internal suspend fun ExpenseLineItemFragment.collectItemsTotal(flow: MutableStateFlow<ExpenseCreationState>) {
    flow.observeState({ it.itemsTotal }) { count ->
        binding?.let { b ->
            val isReadOnly = viewModel.uiState.value.isReadOnly
            // For example, count 3 on an editable expense shows the banner. Count 0 or read-only
            // hides it with GONE, so it takes no layout space.
            b.expenseItemsTotalLayout.visibility = if (!isReadOnly && count > 0) View.VISIBLE else View.GONE
            b.expenseItems.text = getString(com.zoho.erp.retail.R.string.zb_expense_items_count, count)
        }
    }
}
