/*
 * Dialog button handler that cancels the dialog, whatever button index it receives.
 */
package com.zoho.invoice.util;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
