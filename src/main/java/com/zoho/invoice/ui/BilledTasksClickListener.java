/*
 * Records a billed-tasks tap for tracking. It then opens BaseListActivity for the current
 * project's billed tasks, with type set to "billed" and fromdashboard set to false.
 */
package com.zoho.invoice.ui;

import android.content.Intent;
import android.view.View;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.TrackingUtils;

public final class BilledTasksClickListener implements View.OnClickListener {

    public final ProjectDetailsActivity activity;

    public BilledTasksClickListener(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TrackingUtils.trackEvent("billed_tasks_click", "Timesheets");
        Intent intent = new Intent(activity.getApplicationContext(), BaseListActivity.class);
        intent.putExtra("entity", 469);
        // Reads projectDetails at tap time, so it must be loaded on the activity before the view
        // is clicked.
        intent.putExtra("entity_id", activity.projectDetails.getProject_id());
        // The extra holds the string resource id as an int, not the resolved text.
        intent.putExtra("title", R.string.zohoinvoice_android_common_billedtasks);
        intent.putExtra("type", "billed");
        intent.putExtra("fromdashboard", false);
        activity.startActivity(intent);
    }
}
