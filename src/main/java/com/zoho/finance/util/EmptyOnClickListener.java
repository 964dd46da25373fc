/*
 * No-op dialog button handler, attached to the negative button in
 * DialogUtils.createDialogWithButtons.
 */
package com.zoho.finance.util;

import android.content.DialogInterface;

public final class EmptyOnClickListener implements DialogInterface.OnClickListener {
    public EmptyOnClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally empty
    }
}
