/*
 * Replaces the default back behaviour of the expense itemization line-item screen with a call that
 * shows its exit confirmation dialog, passing the activity's own exit listener.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class AddExpenseItemizationBackCallback extends OnBackPressedCallback {
    public final AddExpenseItemizationLineItem activity;

    public AddExpenseItemizationBackCallback(AddExpenseItemizationLineItem activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.showExitConfirmationDialog(activity.exitDialogListener);
    }
}
