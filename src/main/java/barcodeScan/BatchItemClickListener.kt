package barcodeScan

import com.zoho.invoice.model.items.dorveDex.BatchDetails
import dorveDex.batch.selection.common.BatchSelectionAdapter

/** A tapped batch in the scanned item's batch list is the sheet's choice. */
class BatchItemClickListener(private val sheet: BatchSelectionBottomSheet) : BatchSelectionAdapter.OnBatchClickListener {
    override fun onBatchSelected(batch: BatchDetails?) {
        sheet.selectBatch(batch)
    }
}
