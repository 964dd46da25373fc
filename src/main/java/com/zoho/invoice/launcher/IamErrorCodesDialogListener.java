/*
 * Click handler for a dialog that turns an IAMErrorCodes value into a feedback request. Its
 * description and trace become the details text, which is sent with the stored message through
 * InvoiceUtil.sendFeedbackIntent from the given activity.
 */
package com.zoho.invoice.launcher;

import android.content.DialogInterface;
import android.content.pm.PackageManager;


import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.invoice.util.InvoiceUtil;

public final class IamErrorCodesDialogListener implements DialogInterface.OnClickListener {
    public final GSFragmentActivity activity;
    public final IAMErrorCodes errorCodes;
    public final String message;

    public IamErrorCodesDialogListener(GSFragmentActivity activity, IAMErrorCodes errorCodes, String str) {
        this.activity = activity;
        this.errorCodes = errorCodes;
        this.message = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InvoiceUtil invoiceUtil = InvoiceUtil.INSTANCE;
        GSFragmentActivity gsFragmentActivity = this.activity;
        IAMErrorCodes errorCodes = this.errorCodes;
        String description = errorCodes.getDescription();
        Throwable trace = errorCodes.getTrace();
        // Concatenation turns a missing trace into the text null, so a description Timeout with no
        // trace gives Timeout, a newline, then null.
        String details = description + "\n" + (trace != null ? trace.toString() : null);
        try {
            invoiceUtil.sendFeedbackIntent(gsFragmentActivity, details, this.message, null);
        } catch (PackageManager.NameNotFoundException e) {
            // Without the package details no feedback mail is composed.
        }
    }
}
