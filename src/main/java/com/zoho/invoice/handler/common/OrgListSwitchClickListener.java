/*
 * Switches to the handler's current organisation from a dialog. It puts that org id and a
 * get_org_list flag on the given intent, starts it from the handler's context, then finishes the
 * handler's activity along with its affinity group.
 */
package com.zoho.invoice.handler.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class OrgListSwitchClickListener implements DialogInterface.OnClickListener {
    public final Intent $createOrgIntent;
    public final NotificationHandler handler;

    public OrgListSwitchClickListener(Intent intent, NotificationHandler notificationHandler) {
        this.$createOrgIntent = intent;
        this.handler = notificationHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        NotificationHandler notificationHandler = this.handler;
        String orgId = notificationHandler.orgId;
        Intent intent = this.$createOrgIntent;
        // These extras are written onto the captured intent itself, so a second click overwrites
        // the same keys on the same object.
        intent.putExtra("org_to_be_switched", orgId);
        intent.putExtra("get_org_list", true);
        notificationHandler.context.startActivity(intent);
        // finishAffinity ends this activity and those below it in the task that share its
        // affinity. When the handler has no activity, only the new one is started.
        Activity activity = notificationHandler.getActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
