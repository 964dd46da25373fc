/*
 * Dialog button handler that turns the expense form's reverse-charge switch back off and then
 * dismisses the dialog.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;

public final class CreateExpenseUncheckListener implements DialogInterface.OnClickListener {
    public final CreateExpenseActivity activity;

    public CreateExpenseUncheckListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.reverseChargeSwitch.setChecked(false);
        dialogInterface.dismiss();
    }
}
