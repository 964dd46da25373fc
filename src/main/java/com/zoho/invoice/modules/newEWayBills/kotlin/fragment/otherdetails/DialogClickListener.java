/*
 * Routes a dialog button click to one of three screens: onClick casts the stored target according
 * to actionId and ignores the button index it receives.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import android.content.DialogInterface;
import android.content.Intent;

import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;
import com.zoho.invoice.ui.CreateProjectActivity;
import com.zoho.invoice.ui.ProjectDetailsActivity;

import com.zoho.invoice.ui.CreateProjectState;

/** Dialog click handler shared by several screens, selected by {@code actionId}. */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int actionId;

    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        Object obj = this.target;
        // Action 0 finishes the transporter fragment's activity. Action 1 calls confirmExit(false)
        // on a DetailsFragment. Any other value treats the target as CreateProjectActivity.
        switch (this.actionId) {
            case 0:
                ((AddOrEditTransporterFragment) obj).getMActivity().finish();
                return;
            case 1:
                ((DetailsFragment) obj).confirmExit(false);
                return;
            default:
                CreateProjectActivity activity = (CreateProjectActivity) obj;
                CreateProjectState createProjectState = activity.projectState;
                // Result code 7 with a ProjectDetailsActivity intent is set only when project
                // state exists and reports changes. Otherwise the activity finishes without
                // setting a result here.
                if (createProjectState != null && createProjectState.hasChanges) {
                    activity.setResult(7, new Intent(activity, ProjectDetailsActivity.class));
                }
                activity.finish();
                return;
        }
    }
}
