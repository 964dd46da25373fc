package com.zoho.invoice.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.zoho.erp.retail.R;

public final class CreateExpenseBackCallback extends OnBackPressedCallback {
    public final CreateExpenseActivity activity;

    public CreateExpenseBackCallback(CreateExpenseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        CreateExpenseActivity createExpenseActivity = this.activity;
        if (createExpenseActivity
                .findViewById(R.id.transaction_attachment_layout).getVisibility() == View.GONE) {
            createExpenseActivity.showExitConfirmationDialog(createExpenseActivity.backDialogListener);
        } else {
            createExpenseActivity.showAttachmentLayout(false);
        }
    }
}
