/*
 * Collects supply states from the repository and passes each emitted result through handleResult
 * to supplyStateDataCollector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import kotlinx.coroutines.flow.collectLatest

suspend fun ExpenseSpinnerViewModel.getSupplyStatesData() {
    // The call suspends until the flow completes, and collectLatest cancels handling of an older
    // emission once a newer one arrives.
    repository.getSupplyStates().collectLatest { result ->
        handleResult(result) { data ->
            supplyStateDataCollector(data)
        }
    }
}
