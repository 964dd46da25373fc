/*
 * Passes a given place-of-supply result through handleResult, whose data callback feeds
 * placeOfSupplyCollector; it collects no flow itself.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData
import result.Result2

internal suspend fun ExpenseSpinnerViewModel.handlePlaceOfSupply(
    result: Result2<List<PlaceOfSupplyData>>,
) {
    handleResult(result) { data -> placeOfSupplyCollector(data) }
}
