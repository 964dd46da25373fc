/*
 * Dialog button handler with two modes chosen by kind. Kind 0 passes the month and year selected
 * in a month/year picker to a callback. Any other kind starts a feedback email about a bank
 * integration problem from the bill payment screen. The first and second fields hold the objects
 * for the chosen mode and are cast in onClick.
 */
package com.zoho.invoice.util;

import android.content.DialogInterface;

import app.databinding.DialogMonthYearPickerBinding;

import com.zoho.erp.retail.R;
import com.zoho.invoice.ui.bills.PayViaICICIActivity;

import kotlin.jvm.functions.Function2;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConfirmDialogListener(int i2, Object item1, Object item2) {
        this.kind = i2;
        this.first = item1;
        this.second = item2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        int i3 = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i3) {
            case 0:
                Function2 function2 = (Function2) first;
                DialogMonthYearPickerBinding dialogMonthYearPickerBinding = (DialogMonthYearPickerBinding) second;
                function2.invoke(dialogMonthYearPickerBinding.monthPicker.getValue(), dialogMonthYearPickerBinding.yearPicker.getValue());
                return;
            default:
                PayViaICICIActivity payViaICICIActivity = (PayViaICICIActivity) first;
                String str = (String) second;
                int i5 = PayViaICICIActivity.REQUEST_CODE_BASE;
                IntentHelper.sendFeedbackEmail(payViaICICIActivity, payViaICICIActivity.getString(R.string.zohoinvoice_sdk_bank_integ_problem_sub), str);
                // The email is started before the dialog is dismissed, and neither mode uses the
                // clicked button index.
                dialogInterface.dismiss();
				return;
        }

    }
}
