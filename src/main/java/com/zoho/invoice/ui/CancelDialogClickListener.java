/*
 * Cancels the dialog whichever button was pressed, and does nothing else.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
