/*
 * When the attached dialog is dismissed, reports RESULT_OK to whatever started
 * CreateExpenseActivity and closes that activity.
 */
package com.zoho.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class CreateExpenseDismissListener implements DialogInterface.OnDismissListener {
    public final CreateExpenseActivity activity;

    public CreateExpenseDismissListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The result is set before finish, so the caller receives RESULT_OK rather than the
        // default cancel.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
