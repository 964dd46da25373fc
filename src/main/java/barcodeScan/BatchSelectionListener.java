/*
 * Adapter click listener that forwards the batch tapped in the list to the bottom sheet's
 * selectBatch, so the adapter needs no reference to the sheet itself.
 */
package barcodeScan;

import com.zoho.invoice.model.items.dorveDex.BatchDetails;

import dorveDex.batch.selection.common.BatchSelectionAdapter;

public final class BatchSelectionListener implements BatchSelectionAdapter.OnBatchClickListener {
    public final BatchSelectionBottomSheet bottomSheet;

    public BatchSelectionListener(BatchSelectionBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onBatchSelected(BatchDetails batchDetails) {
        this.bottomSheet.selectBatch(batchDetails);
    }
}
