/*
 * On each focus change of a batch row field, refreshes that row's quantity border through the
 * adapter, and marks the adapter state modified when the field gains focus.
 */
package app.click.handlers;

import android.view.View;

public final class OwnerFocusListener implements View.OnFocusChangeListener {
    public final GalleLiaAdapter owner;
    public final GalleLiaAdapter.BatchViewHolder holder;

    public OwnerFocusListener(GalleLiaAdapter galleLiaAdapter, GalleLiaAdapter.BatchViewHolder batchViewHolder) {
        this.owner = galleLiaAdapter;
        this.holder = batchViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        GalleLiaAdapter.BatchViewHolder batchViewHolder = this.holder;
        GalleLiaAdapter galleLiaAdapter = this.owner;
        // The border is refreshed on both gaining and losing focus, so it reflects the field's
        // current state.
        galleLiaAdapter.updateQuantityBorder(batchViewHolder);
        if (z) {
            galleLiaAdapter.getState().setModified(true);
        }
    }
}
