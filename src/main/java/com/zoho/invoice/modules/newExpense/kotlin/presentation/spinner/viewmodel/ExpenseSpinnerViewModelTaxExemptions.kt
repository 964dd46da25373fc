/*
 * Fetches tax exemptions and sends each emitted result, by way of handleResult, to
 * taxExemptionCollector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends the caller until the repository flow finishes.
 */
suspend fun ExpenseSpinnerViewModel.getTaxExemptions() {
    repository.getTaxExemptions().collectLatest { result ->
        handleResult(result) { data ->
            taxExemptionCollector(data)
        }
    }
}
