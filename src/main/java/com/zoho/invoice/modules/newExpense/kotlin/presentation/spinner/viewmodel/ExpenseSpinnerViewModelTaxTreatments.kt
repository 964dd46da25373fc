/*
 * Collects tax treatments and passes each emitted result through handleResult to
 * taxTreatmentCollector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import kotlinx.coroutines.flow.collectLatest

suspend fun ExpenseSpinnerViewModel.getTaxTreatments() {
    // collectLatest drops unfinished handling of a stale result when a newer one is emitted.
    repository.getTaxTreatments().collectLatest { result ->
        handleResult(result) { data ->
            taxTreatmentCollector(data)
        }
    }
}
