/*
 * Back handling for the expense form. While the attachment layout is not GONE, back hides it
 * through showAttachmentLayout(false); only when it is GONE does back ask for exit confirmation
 * with backDialogListener.
 */
package com.zoho.invoice.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.zoho.erp.retail.R;

public final class CreateExpenseBackCallback extends OnBackPressedCallback {
    public final CreateExpenseActivity activity;

    public CreateExpenseBackCallback(CreateExpenseActivity activity) {
        // Enabled from construction.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (this.activity
                .findViewById(R.id.transaction_attachment_layout).getVisibility() == View.GONE) {
            this.activity.showExitConfirmationDialog(this.activity.backDialogListener);
        } else {
            this.activity.showAttachmentLayout(false);
        }
    }
}
