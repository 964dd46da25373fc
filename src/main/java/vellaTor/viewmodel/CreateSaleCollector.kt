/*
 * Prepares the view model's transaction for a sale and submits it: stamps the current date, prunes
 * line items, then passes each result from the repository's sale flow to a CreateSaleResultHandler
 * holding these same details.
 */
package vellaTor.viewmodel

import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.StringUtils
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest

class CreateSaleCollector(
    private val model: VellaTorViewModel,
) {
    suspend fun execute() {
        // Nothing is sent when there are no details.
        val details = model.transactionDetails ?: return
        details.date = DateUtil.STANDARD_DATE_FORMAT.format(Calendar.getInstance().time)
        // Keep only lines with a valid quantity; no remaining lines are stored as null.
        details.line_items = details.line_items?.filter {
            StringUtils.isQuantityValid(it.quantity, true)
        }?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }

        model.invoiceRepo.createSale(details)
            .collectLatest(CreateSaleResultHandler(model, details)::handle)
    }
}
