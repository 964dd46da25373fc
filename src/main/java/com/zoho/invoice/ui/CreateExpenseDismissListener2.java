package com.zoho.invoice.ui;

import android.content.DialogInterface;

public final class CreateExpenseDismissListener2 implements DialogInterface.OnClickListener {
    public final CreateExpenseActivity activity;

    public CreateExpenseDismissListener2(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The pressed button index is ignored, so any click on this button clears the line item
        // taxes.
        CreateExpenseActivity.clearLineItemTaxes(this.activity);
    }
}
