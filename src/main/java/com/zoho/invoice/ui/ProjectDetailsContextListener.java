/*
 * Runs the project details activity's one-time setup when its context is ready, passing the
 * activity to onDetailsAvailable on the generated component cast to ProjectDetailsCallback.
 */
package com.zoho.invoice.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProjectDetailsContextListener implements OnContextAvailableListener {
    public final ProjectDetailsComponentActivity owner;

    public ProjectDetailsContextListener(ProjectDetailsComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        ProjectDetailsComponentActivity projectDetailsComponentActivity = this.owner;
        if (projectDetailsComponentActivity.injected) {
            return;
        }
        // Setting the flag first means any later context callback returns at the check above.
        projectDetailsComponentActivity.injected = true;
        ((ProjectDetailsCallback) projectDetailsComponentActivity.generatedComponent()).onDetailsAvailable((ProjectDetailsActivity) (Object) projectDetailsComponentActivity);
    }
}
