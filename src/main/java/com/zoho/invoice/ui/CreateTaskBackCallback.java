/*
 * Routes the back press on the task creation screen to its exit confirmation dialog, handing over
 * the activity's cancel listener as the dialog's action.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class CreateTaskBackCallback extends OnBackPressedCallback {
    public final CreateTaskActivity activity;

    public CreateTaskBackCallback(CreateTaskActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.showExitConfirmationDialog(activity.cancelListener);
    }
}
