/*
 * Closes an AlertDialog when any View it is attached to is clicked, such as a custom button placed
 * inside the dialog.
 */
package com.zoho.invoice.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DismissClickListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches dismiss the dialog, so the stored mode does not change the outcome.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
