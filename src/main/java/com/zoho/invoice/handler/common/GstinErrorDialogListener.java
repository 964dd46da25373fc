/*
 * Opens a feedback message when the dialog button is pressed, with the GSTIN and the error message
 * as its body. If the feedback intent throws NameNotFoundException, the error is recorded as a
 * non-fatal only when the app delegate exists and Apptics is enabled; otherwise it is dropped.
 */
package com.zoho.invoice.handler.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.util.InvoiceUtil;

public final class GstinErrorDialogListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final String $gstin;
    public final String $message;

    public GstinErrorDialogListener(Context context, String gstin, String message) {
        this.$context = context;
        this.$gstin = gstin;
        this.$message = message;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PackageManager.NameNotFoundException e;
        Context context = this.$context;
        String gstin = this.$gstin;
        try {
            // The body is the GSTIN, a blank line, then the message. For example, GSTIN X with
            // message Bad gives X, two newlines, Bad. A null message leaves just X and the two
            // newlines, while a null GSTIN appends the text null.
            StringBuilder sb = new StringBuilder();
            sb.append(gstin);
            sb.append("\n\n");
            String message = this.$message;
            if (message == null) {
                message = "";
            }
            sb.append(message);
            InvoiceUtil.sendFeedbackIntent(context, sb.toString(), null, null);
        } catch (PackageManager.NameNotFoundException e2) {
            e = e2;
            BaseAppDelegate delegate = BaseAppDelegate.instance;
            if (delegate != null && delegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null);
            }
        }
    }
}
