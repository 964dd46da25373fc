/*
 * Dialog button handler that does nothing, used where a button only needs to close the dialog,
 * such as the OK button in DialogUtils.
 */
package com.zoho.finance.util;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally empty
    }
}
