/*
 * Switches to the organisation chosen in a dialog. It puts the OrgDetails company ID on the
 * captured intent under org_to_be_switched and starts it from the handler's context. If there is
 * an activity, it then finishes the handler's activity and those below it that share its affinity.
 */
package com.zoho.invoice.handler.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zoho.invoice.model.organization.OrgDetails;

public final class OrgSwitchClickListener implements DialogInterface.OnClickListener {
    public final Intent $createOrgIntent;
    public final OrgDetails $orgDetails;
    public final NotificationHandler handler;

    public OrgSwitchClickListener(Intent intent, OrgDetails orgDetails, NotificationHandler notificationHandler) {
        this.$createOrgIntent = intent;
        this.$orgDetails = orgDetails;
        this.handler = notificationHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String companyID = this.$orgDetails.getCompanyID();
        Intent intent = this.$createOrgIntent;
        // Unlike the org-list switch, no get_org_list extra is added here. A null company ID is
        // stored as a null extra on the same reused intent.
        intent.putExtra("org_to_be_switched", companyID);
        NotificationHandler notificationHandler = this.handler;
        notificationHandler.context.startActivity(intent);
        Activity activity = notificationHandler.getActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
