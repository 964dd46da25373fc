/*
 * Opens a feedback message about a reached plan limit when the dialog button is pressed. The
 * support text is formatted with either a user title or an invoice title. A NameNotFoundException
 * from the feedback intent is recorded as a non-fatal only when the app delegate exists and
 * Apptics is enabled.
 */
package com.zoho.invoice.handler.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.erp.retail.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.util.InvoiceUtil;

public final class PlanLimitDialogListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final int $planLimit;

    public PlanLimitDialogListener(Context context, int planLimit) {
        this.$context = context;
        this.$planLimit = planLimit;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PackageManager.NameNotFoundException e;
        Context context = this.$context;
        int planLimit = this.$planLimit;
        try {
            // The title is chosen by exact match: a planLimit of 6000 fills in the user title, and
            // any other value, for example 5000 or 0, fills in the invoice title.
            String string = context.getString(R.string.zi_grow_plan_limit_reached_support_info, planLimit == 6000 ? context.getString(R.string.zohoinvoice_android_user_title) : context.getString(R.string.zohoinvoice_android_invoice_title));
            InvoiceUtil.sendFeedbackIntent(context, string, null, null);
        } catch (PackageManager.NameNotFoundException e2) {
            e = e2;
            BaseAppDelegate delegate = BaseAppDelegate.instance;
            if (delegate != null && delegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null);
            }
        }
    }
}
