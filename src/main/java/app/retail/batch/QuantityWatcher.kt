/*
 * Writes quantity edits from a batch row's field back into the adapter's selectedBatches and then
 * refreshes the total. On each edit it compares the holder's current position with the one
 * captured at bind time and ignores the edit if they differ. A positive quantity updates the
 * selected batch with the same batch_id, or, if there is none, sets the quantity on this row's
 * batch and appends it. Any other quantity removes the match. Every edit that passes the position
 * check ends with updateTotalQuantity.
 */
package app.retail.batch

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.util.StringUtils

class QuantityWatcher(
    val position: Int,
    val holder: BatchAdapter.LineViewHolder,
    val adapter: BatchAdapter,
    val batch: BatchDetails?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        val watcherAbsoluteAdapterPosition = holder.absoluteAdapterPosition
        if (position != watcherAbsoluteAdapterPosition) {
            return
        }
        val quantity = StringUtils.parseDouble(holder.binding.quantityLayout?.quantityInput?.text?.toString())
        val batches = adapter.selectedBatches
        val selectedBatchDetail = batches?.find { it.batch_id == batch?.batch_id }
        if (StringUtils.isGreaterThanZeroWithErp(quantity, true)) {
            if (selectedBatchDetail == null && batch != null) {
                batch.setQuantity(quantity, adapter.quantityEnabled)
                batches?.add(batch)
            } else if (selectedBatchDetail != null) {
                selectedBatchDetail.setQuantity(quantity, adapter.quantityEnabled)
            }
        } else {
            // When no selection matched, remove receives null and leaves the list unchanged.
            batches?.remove(selectedBatchDetail)
        }
        adapter.updateTotalQuantity()
    }
}
