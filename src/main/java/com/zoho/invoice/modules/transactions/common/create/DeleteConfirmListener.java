/*
 * Dialog confirm handler that calls the fragment's static applyPricebook overload for the stored
 * position with the flag set to false.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.content.DialogInterface;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BaseTransactionsFragment fragment;
    public final int position;

    public DeleteConfirmListener(BaseTransactionsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The final argument 6 is passed through as is to that overload.
        BaseTransactionsFragment.applyPricebook(fragment, position, false, 6);
    }
}
