/*
 * Dialog click listener with an empty body; a button using it still closes its AlertDialog, so the
 * click only dismisses it.
 */
package com.zoho.invoice.util;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
