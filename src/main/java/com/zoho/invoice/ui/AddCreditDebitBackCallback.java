/*
 * Intercepts the system back press on the credit/debit screen and, instead of leaving directly,
 * asks the activity to show its exit confirmation dialog.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class AddCreditDebitBackCallback extends OnBackPressedCallback {
    public final AddCreditDebitActivity activity;

    public AddCreditDebitBackCallback(AddCreditDebitActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.showExitConfirmationDialog(activity.dialogActionListener);
    }
}
