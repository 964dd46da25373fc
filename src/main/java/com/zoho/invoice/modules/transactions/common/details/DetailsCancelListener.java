package com.zoho.invoice.modules.transactions.common.details;

import android.content.DialogInterface;

public final class DetailsCancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
    public final DetailsFragment fragment;

    /** Which confirmation's positive button this is, when used as a click listener. */
    private final int action;

    public DetailsCancelListener(DetailsFragment detailsFragment) {
        this(detailsFragment, 0);
    }

    public DetailsCancelListener(DetailsFragment detailsFragment, int action) {
        this.fragment = detailsFragment;
        this.action = action;
    }

    /**
     * 1: the signature block is off in the template and the user proceeds to sign; 4: a draft or
     * approved purchase order's status change is accepted and the bill is created.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 1) {
            this.fragment.requestSignature();
        } else if (action == 4) {
            this.fragment.openBillCreation(null, false);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog clears requestCode to 0 without running any action.
        this.fragment.requestCode = 0;
    }
}
