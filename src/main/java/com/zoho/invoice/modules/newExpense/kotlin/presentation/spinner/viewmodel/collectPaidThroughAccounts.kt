/*
 * Routes each user-account result from the repository through handleResult into
 * paidThroughCollector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExpenseSpinnerViewModel.collectPaidThroughAccounts() {
    // Suspends the caller for as long as this flow keeps emitting.
    repository.getUserAccounts().collectLatest { result ->
        handleResult(result) { data -> paidThroughCollector(data) }
    }
}
