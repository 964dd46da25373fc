/*
 * On each focus change of a batch row field, refreshes that row's batch number border through the
 * adapter, and marks the adapter state modified on gaining focus.
 */
package app.click.handlers;

import android.view.View;

public final class RowFocusListener implements View.OnFocusChangeListener {
    public final GalleLiaAdapter owner;
    public final GalleLiaAdapter.BatchViewHolder holder;

    public RowFocusListener(GalleLiaAdapter galleLiaAdapter, GalleLiaAdapter.BatchViewHolder batchViewHolder) {
        this.owner = galleLiaAdapter;
        this.holder = batchViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        GalleLiaAdapter.BatchViewHolder batchViewHolder = this.holder;
        GalleLiaAdapter galleLiaAdapter = this.owner;
        // Runs for both focus gain and loss; only a gain sets the modified flag.
        galleLiaAdapter.updateBatchNumberBorder(batchViewHolder);
        if (z) {
            galleLiaAdapter.getState().setModified(true);
        }
    }
}
