/*
 * Dialog button handler whose behaviour is fixed by the dialog type given at construction: type 0
 * leaves the dialog open, and any other type cancels it.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;

public final class EwayBillsDialogClickListener implements DialogInterface.OnClickListener {
    public final int dialogType;

    public EwayBillsDialogClickListener(int dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (dialogType) {
            case 0:
                break;
            default:
                dialog.cancel();
        }
    }
}
