/*
 * Dialog click listener that forwards the stored tax type and redirect flag, with a trailing 4, to
 * DetailsFragment.handleActionClick. It ignores which button was clicked.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.content.DialogInterface;

public final class DetailsTaxDialogClickListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;
    public final boolean isRedirectedFromDetails;
    public final int taxType;

    /**
     * The constructor takes the int first and the fragment second, which differs from the field
     * order.
     */
    public DetailsTaxDialogClickListener(int taxType, DetailsFragment fragment, boolean isRedirectedFromDetails) {
        this.fragment = fragment;
        this.taxType = taxType;
        this.isRedirectedFromDetails = isRedirectedFromDetails;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DetailsFragment.handleActionClick(this.fragment, this.taxType, this.isRedirectedFromDetails, 4);
    }
}
