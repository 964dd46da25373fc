/*
 * Handles a dialog button press in one of two ways, picked by classId. 0 opens the subscription
 * page with the source api_failure, using param as a Context. Any other value calls onConfirm on
 * param as a ReturnDialogListener.
 */
package com.zoho.invoice.handler.common;

import android.content.Context;
import android.content.DialogInterface;

import app.tax3.ReturnDialogListener;

import com.zoho.invoice.util.SubscriptionDialogs;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Object param;

    public DialogClickListener(Object param, int classId) {
        this.classId = classId;
        this.param = param;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // param must match the classId, or the cast throws ClassCastException on click.
        switch (this.classId) {
            case 0:
                SubscriptionDialogs.openSubscriptionPage((Context) this.param, "api_failure");
                return;
            default:
                ((ReturnDialogListener) this.param).onConfirm();
                return;
        }
    }
}
