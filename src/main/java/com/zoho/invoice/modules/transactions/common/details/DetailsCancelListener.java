package com.zoho.invoice.modules.transactions.common.details;

import android.content.DialogInterface;

public final class DetailsCancelListener implements DialogInterface.OnCancelListener {
    public final DetailsFragment fragment;

    public DetailsCancelListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog clears requestCode to 0 without running any action.
        this.fragment.requestCode = 0;
    }
}
