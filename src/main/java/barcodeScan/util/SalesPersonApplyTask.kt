/*
 * Looks up a retail salesperson by name and feeds every emitted result to a StateCollector, which
 * applies it and reports back.
 */
package barcodeScan.util

import android.content.Context

internal class SalesPersonApplyTask(
    private val app: RetailBarcodeProcessor,
    private val salesPersonName: String,
    private val context: Context
) {
    suspend fun run() {
        app.commonViewModel.salesPersonRepo.getRetailSalesPerson(salesPersonName)
            .collect(StateCollector(app, context, salesPersonName))
    }
}
