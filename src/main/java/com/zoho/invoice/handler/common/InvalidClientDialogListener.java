/*
 * Handles contact-support buttons for invalid-code and invalid-client errors, picked by classId. 0
 * tracks the revoke event and sends a feedback email with the invalid-code support strings. Any
 * other value tracks the contact-support event, sends a feedback mail with the invalid-client
 * subject, and dismisses the dialog.
 */
package com.zoho.invoice.handler.common;

import android.content.Context;
import android.content.DialogInterface;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.ui.DefaultActivity;
import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.invoice.util.IntentHelper;

public final class InvalidClientDialogListener implements DialogInterface.OnClickListener {
    public final Context $ctx;
    public final int classId;

    public InvalidClientDialogListener(Context context, int classId) {
        this.classId = classId;
        this.$ctx = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$ctx;
        switch (this.classId) {
            case 0:
                TrackingUtils.trackEvent("Revoke_Invalid_token", "Invalid_Code_Error");
                IntentHelper.sendFeedbackEmail(context, context.getString(R.string.zohoinvoice_sdk_invalid_code_support), context.getString(R.string.zf_invalid_code));
                break;
            default:
                // This branch needs the context to be a DefaultActivity. Any other context fails
                // the cast with ClassCastException before anything is tracked.
                DefaultActivity defaultActivity = (DefaultActivity) context;
                TrackingUtils.trackEvent("Contact_Support", "Invalid_CLient_Banner");
                InvoiceUtil.sendFeedbackMail(Integer.valueOf(R.string.zohoinvoice_sdk_invalid_client_feedback_subject), defaultActivity, "Error - INVALID_CLIENT");
                // Only this branch dismisses the dialog itself.
                dialogInterface.dismiss();
                break;
        }
    }
}
