/*
 * Handles an organisation dialog button, picked by classId. 0 asks SubscriptionDialogs to extend
 * the trial for the context. Any other value registers the GCM token through InvoiceUtil with
 * false, using the context as a CreateOrgActivity.
 */
package com.zoho.invoice.handler.common;

import android.content.Context;
import android.content.DialogInterface;

import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.invoice.util.SubscriptionDialogs;

import modules.organization.ui.CreateOrgActivity;

public final class OrgDialogClickListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final int classId;

    public OrgDialogClickListener(Context context, int classId) {
        this.classId = classId;
        this.$context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$context;
        switch (this.classId) {
            case 0:
                SubscriptionDialogs.extendTrial(context);
                break;
            default:
                // The context must be a CreateOrgActivity here, or the cast throws
                // ClassCastException on click.
                CreateOrgActivity createOrgActivity = (CreateOrgActivity) context;
                InvoiceUtil.registerGcmToken(createOrgActivity, false);
                break;
        }
    }
}
