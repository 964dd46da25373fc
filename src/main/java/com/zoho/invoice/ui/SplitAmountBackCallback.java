/*
 * Intercepts back on the split amount screen and always asks for exit confirmation, passing the
 * activity's closeListener to the dialog instead of finishing directly.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class SplitAmountBackCallback extends OnBackPressedCallback {
    public final SplitAmountActivity activity;

    public SplitAmountBackCallback(SplitAmountActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        SplitAmountActivity splitAmountActivity = this.activity;
        splitAmountActivity.showExitConfirmationDialog(splitAmountActivity.closeListener);
    }
}
