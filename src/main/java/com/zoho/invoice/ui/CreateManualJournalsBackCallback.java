/*
 * On back press, closes the attachment overlay first and asks to leave the journal screen only
 * once the overlay is hidden.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

/**
 * Handles back navigation from manual journals create flow.
 */
public final class CreateManualJournalsBackCallback extends OnBackPressedCallback {

    public final CreateManualJournalsActivity activity;

    public CreateManualJournalsBackCallback(CreateManualJournalsActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.attachmentOverlayShown) {
            activity.setAttachmentOverlayVisible(false);
        } else {
            // The exit dialog reuses the activity's dialogClickListener, which decides what
            // confirming does.
            activity.showExitConfirmationDialog(activity.dialogClickListener);
        }
    }
}
