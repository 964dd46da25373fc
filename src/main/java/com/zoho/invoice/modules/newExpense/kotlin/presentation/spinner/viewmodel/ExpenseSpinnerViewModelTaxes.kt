/*
 * Routes a result holding a list of tax data through handleResult to taxPercentageCollector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import result.Result2

/**
 * Unlike the other loaders here, it takes a single ready result instead of collecting a repository
 * flow.
 */
private fun ExpenseSpinnerViewModel.taxesCollector(result: Result2<List<TaxData>>) {
    handleResult(result) { data ->
        taxPercentageCollector(data)
    }
}
