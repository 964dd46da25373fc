/*
 * Streams the repository's places of supply into this view model through its place-of-supply
 * collector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import kotlinx.coroutines.flow.collectLatest

suspend fun ExpenseSpinnerViewModel.getPlaceOfSupply() {
    repository.getPlacesOfSupply().collectLatest(placeOfSupplyCollector(this))
}
