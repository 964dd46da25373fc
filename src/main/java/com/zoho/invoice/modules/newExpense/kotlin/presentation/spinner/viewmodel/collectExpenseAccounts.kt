/*
 * Collects repository categories, passing "" and "account_name", and routes each result through
 * handleResult into expenseAccountsCollector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExpenseSpinnerViewModel.collectExpenseAccounts() {
    repository.getCategories("", "account_name").collectLatest { result ->
        handleResult(result) { data -> expenseAccountsCollector(data) }
    }
}
