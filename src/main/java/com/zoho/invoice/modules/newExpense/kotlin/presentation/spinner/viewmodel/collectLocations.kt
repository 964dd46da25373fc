/*
 * Routes each location result from the repository through handleResult into locationsCollector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExpenseSpinnerViewModel.collectLocations() {
    // collectLatest cancels unfinished handling of a result once a newer one arrives.
    repository.getLocations().collectLatest { result ->
        handleResult(result) { data -> locationsCollector(data) }
    }
}
