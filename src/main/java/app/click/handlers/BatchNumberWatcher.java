/*
 * Copies each edit of a batch row's number field into the matching entry of the adapter's batch
 * list, then clears the field's error.
 */
package app.click.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.invoice.model.items.dorveDex.BatchDetails;

import kotlin.collections.CollectionsKt;

public final class BatchNumberWatcher implements TextWatcher {
    public final GalleLiaAdapter adapter;
    public final GalleLiaAdapter.BatchViewHolder holder;

    public BatchNumberWatcher(GalleLiaAdapter galleLiaAdapter, GalleLiaAdapter.BatchViewHolder batchViewHolder) {
        this.adapter = galleLiaAdapter;
        this.holder = batchViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // getOrNull guards the lookup: a holder that is not bound to a row reports position -1,
        // which yields null, so the edit is dropped instead of throwing.
        BatchDetails batchDetails = (BatchDetails) CollectionsKt.getOrNull(this.adapter.batches, this.holder.getAdapterPosition());
        if (batchDetails != null) {
            batchDetails.setBatch_in_number(String.valueOf(editable));
        }
        // The error is cleared on every edit, even when no batch entry matched.
        this.holder.binding.batchInNumber.setError((CharSequence) null);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
