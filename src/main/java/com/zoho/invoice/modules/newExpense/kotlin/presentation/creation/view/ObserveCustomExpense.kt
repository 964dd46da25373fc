/*
 * Keeps the category control's checked state in step with the state's isCustomExpense flag; with
 * no binding, nothing changes.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun ExpenseFragment.observeCustomExpense(stateFlow: MutableStateFlow<ExpenseUIState>) {
    collectState(stateFlow, { it.isCustomExpense }) { isCustomExpense ->
        binding?.expenseCategoryRecycler?.isChecked = isCustomExpense
    }
}
