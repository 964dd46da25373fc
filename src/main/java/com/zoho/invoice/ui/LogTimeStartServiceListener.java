/*
 * Dialog button handler that starts the log-time service: it fills the activity's shared service
 * intent, starts the service and shows the progress dialog.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;

public final class LogTimeStartServiceListener implements DialogInterface.OnClickListener {
    public final LogTimeActivity activity;

    public LogTimeStartServiceListener(LogTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        LogTimeActivity logTimeActivity = this.activity;
        // putExtra replaces any earlier value under the same key, so reusing the shared intent
        // overwrites previous values for these three keys.
        logTimeActivity.serviceIntent.putExtra("entity", 68);
        logTimeActivity.serviceIntent.putExtra("project_id", logTimeActivity.timesheet.getProjectID());
        logTimeActivity.serviceIntent.putExtra("timesheet_id", logTimeActivity.timesheet.getTimeEntryID());
        logTimeActivity.startService(logTimeActivity.serviceIntent);
        logTimeActivity.progressDialog.show();
    }
}
