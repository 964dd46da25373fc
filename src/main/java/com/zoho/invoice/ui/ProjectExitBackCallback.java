/*
 * Intercepts back presses in CreateProjectActivity, showing the activity's exit confirmation
 * dialog with its exitConfirmationCallback instead of leaving at once.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class ProjectExitBackCallback extends OnBackPressedCallback {

    public final CreateProjectActivity activity;

    public ProjectExitBackCallback(CreateProjectActivity activity) {
        // Enabled from construction, so it takes over back handling as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.showExitConfirmationDialog(activity.exitConfirmationCallback);
    }

}
