package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

/**
 * Intercepts the system back action to show the exit confirmation dialog.
 */
public final class LogTimeBackCallback extends OnBackPressedCallback {

    public final LogTimeActivity activity;

    public LogTimeBackCallback(LogTimeActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Back never leaves directly; leaving depends on the listener given to the dialog.
        activity.showExitConfirmationDialog(activity.exitClickListener);
    }
}
