/*
 * Handles the dialog button shown when a plan limit is reached. It composes a support message that
 * names the limited module and hands it to the feedback email helper. If the package cannot be
 * resolved while building the email, the error is caught and, when reporting is enabled, recorded
 * as a non-fatal.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.erp.retail.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.util.InvoiceUtil;

public final class GrowPlanLimitClickListener implements DialogInterface.OnClickListener {
    public final DefaultActivity activity;
    public final int entityType;

    public GrowPlanLimitClickListener(DefaultActivity activity, int entityType) {
        this.activity = activity;
        this.entityType = entityType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final DefaultActivity host = activity;
        try {
            // Entity type 6000 names the user module in the message; every other entity type names
            // the invoice module.
            final String module = host.getString(
                    entityType == 6000 ?
                            R.string.zohoinvoice_android_user_title :
                            R.string.zohoinvoice_android_invoice_title
            );
            final String message =
                    host.getString(R.string.zi_grow_plan_limit_reached_support_info, module);
            // NameNotFoundException is the only exception caught here; any other exception
            // propagates to the caller.
            InvoiceUtil.sendFeedbackEmail(host, message, false);
        } catch (PackageManager.NameNotFoundException e) {
            // Report the failure as a non-fatal when reporting is enabled
            BaseAppDelegate appDelegate = BaseAppDelegate.instance;
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null);
            }
        }
    }
}
