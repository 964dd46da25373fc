/*
 * Dialog click handler that reports the error carried by an IAMToken. The description and trace of
 * the token's errorCode form the details text, which is sent with the stored message through
 * InvoiceUtil.sendFeedbackIntent.
 */
package com.zoho.invoice.launcher;

import android.content.DialogInterface;
import android.content.pm.PackageManager;


import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.invoice.util.InvoiceUtil;

public final class IamTokenErrorDialogListener implements DialogInterface.OnClickListener {
    public final GSFragmentActivity activity;
    public final IAMToken iamToken;
    public final String message;

    public IamTokenErrorDialogListener(GSFragmentActivity activity, IAMToken iamToken, String str) {
        this.activity = activity;
        this.iamToken = iamToken;
        this.message = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        InvoiceUtil invoiceUtil = InvoiceUtil.INSTANCE;
        GSFragmentActivity gsFragmentActivity = this.activity;
        IAMToken iamToken = this.iamToken;
        // iamToken.errorCode must be non-null, or onClick throws NullPointerException before any
        // feedback is sent.
        String description = iamToken.errorCode.getDescription();
        Throwable trace = iamToken.errorCode.getTrace();
        // A null trace is appended as the text null after the newline.
        String details = description + "\n" + (trace != null ? trace.toString() : null);
        try {
            invoiceUtil.sendFeedbackIntent(gsFragmentActivity, details, this.message, null);
        } catch (PackageManager.NameNotFoundException e) {
            // Without the package details no feedback mail is composed.
        }
    }
}
