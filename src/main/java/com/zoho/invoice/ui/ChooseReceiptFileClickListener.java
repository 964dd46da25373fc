/*
 * Click handler for the receipt-source dialog: asks the expense activity to open its file picker,
 * then cancels the dialog that offered the choice.
 */
package com.zoho.invoice.ui;

import android.app.Dialog;
import android.view.View;

public final class ChooseReceiptFileClickListener implements View.OnClickListener {
    public final CreateExpenseActivity activity;
    public final Dialog dialog;

    public ChooseReceiptFileClickListener(CreateExpenseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickReceiptFile();
        this.dialog.cancel();
    }
}
