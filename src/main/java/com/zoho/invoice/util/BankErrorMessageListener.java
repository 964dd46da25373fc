/*
 * Responds to a date being picked. The date text goes into the first text of the time row owned by
 * the shared time picker helper, and if the message view is still empty the time picker opens for
 * it.
 */
package com.zoho.invoice.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.databinding.TextRowBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.handler.dialog.DatePickerHelper;

public final class BankErrorMessageListener implements DatePickerHelper.DateSelectionCallback {
    public final TextView messageView;
    public final BaseActivity activity;

    public BankErrorMessageListener(RobotoRegularTextView robotoRegularTextView, BaseActivity baseActivity) {
        this.messageView = robotoRegularTextView;
        this.activity = baseActivity;
    }

    @Override
    public void onDateSelected(View view, String str) {
        var holder = TimePickerHelper.sharedInstance;
        TextRowBinding textRowBinding = holder != null ? holder.getOwner().getTimeRow() : null;
        if (textRowBinding != null) {
            textRowBinding.firstText.setText(str);
        }
        TextView textView = this.messageView;
        // When messageView is null, String.valueOf yields "null", which is not empty. So the
        // picker opens only for a non-null view with no text and a non-empty date.
        if (TextUtils.isEmpty(String.valueOf(textView != null ? textView.getText() : null)) && !TextUtils.isEmpty(str)) {
            TimePickerHelper.showTimePicker(textView, this.activity);
        }
    }
}
