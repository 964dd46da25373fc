/*
 * Confirm handler for a dialog on the expense form: clears line-item taxes through the static
 * CreateExpenseActivity.clearLineItemTaxes and does not dismiss the dialog itself.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;

public final class ReverseChargeConfirmListener implements DialogInterface.OnClickListener {
    public final CreateExpenseActivity activity;

    public ReverseChargeConfirmListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CreateExpenseActivity.clearLineItemTaxes(this.activity);
    }
}
