/*
 * On back press, hands off to the activity's finishAndReturnToExpenses instead of the default back
 * behavior.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class MileageOptionsBackCallback extends OnBackPressedCallback {

    public final MileageOptionsActivity activity;

    public MileageOptionsBackCallback(MileageOptionsActivity activity) {
        // The callback is registered already enabled.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finishAndReturnToExpenses();
    }
}
