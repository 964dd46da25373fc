/*
 * Button listener for an AlertDialog. It calls proceedWithAction only when it was built with
 * confirmed set to true.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DetailsDialogButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final DetailsFragment fragment;
    public final boolean confirmed;

    public DetailsDialogButtonListener(boolean confirmed, DetailsFragment fragment, AlertDialog alertDialog) {
        this.confirmed = confirmed;
        this.fragment = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.confirmed) {
            this.fragment.proceedWithAction();
        }
        // Dismissal runs in both branches and after the action, so the fragment acts while the
        // dialog is still showing.
        this.dialog.dismiss();
    }
}
