/*
 * Starts receipt photo capture for the expense form, then cancels the dialog that offered the
 * option.
 */
package com.zoho.invoice.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public final class TakeReceiptPhotoClickListener implements View.OnClickListener {
    public final CreateExpenseActivity activity;
    public final Dialog dialog;

    public TakeReceiptPhotoClickListener(CreateExpenseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // launchAttachmentCapture may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            CreateExpenseActivity.launchAttachmentCapture(this.activity);
        } catch (IOException e) {
            CreateExpenseActivity createExpenseActivity = this.activity;
            Toast.makeText(createExpenseActivity.getApplication(), "IOException " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // This sits outside the try, so the dialog is cancelled whether capture started or failed.
        this.dialog.cancel();
    }
}
