/*
 * Holds one price group: its key, its header texts and the batches listed under it.
 */
package app.retail.batch

import com.zoho.invoice.model.items.dorveDex.BatchDetails

data class BatchDisplayGroup(
    val key: PriceGroupKey,
    val salesRateFormatted: String?,
    val labelRateFormatted: String?,
    val batches: List<BatchDetails>
)
