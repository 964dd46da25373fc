/*
 * Click listener for a retry button on an AlertDialog. It reruns the action for the stored code
 * through handleActionClick, clears the fragment's requestCode and then dismisses the dialog.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DetailsRetryDialogListener implements View.OnClickListener {
    public final DetailsFragment fragment;
    public final int errorCode;
    public final AlertDialog dialog;

    public DetailsRetryDialogListener(DetailsFragment detailsFragment, int i, AlertDialog alertDialog) {
        this.fragment = detailsFragment;
        this.errorCode = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        DetailsFragment.handleActionClick(this.fragment, this.errorCode, false, 6);
        // The request code is reset only after the action is started again.
        this.fragment.requestCode = 0;
        this.dialog.dismiss();
    }
}
