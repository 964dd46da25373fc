/*
 * When the held date picker dialog is shown, its positive, negative and neutral buttons
 * (AlertDialog's button constants -1, -2 and -3) are set to the primary text color.
 */
package com.zoho.invoice.handler.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.zoho.erp.retail.R;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    public final DatePickerDialog dialog;
    public final Context context;

    public ButtonColorOnShowListener(DatePickerDialog datePickerDialog, Context context) {
        this.dialog = datePickerDialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The held dialog is recolored, not the one passed to onShow, so the listener must be
        // attached to the same dialog it was built with.
        AlertDialog alertDialog = this.dialog;
        int colorRes = R.color.zb_primary_text;
        Context context = this.context;
        TextView positiveButton = alertDialog.getButton(-1);
        positiveButton.setTextColor(context.getColor(colorRes));
        alertDialog.getButton(-2).setTextColor(context.getColor(colorRes));
        alertDialog.getButton(-3).setTextColor(context.getColor(colorRes));
    }
}
