/*
 * Gives the positive and negative buttons of a date picker dialog one text color when the dialog
 * appears, which is the point at which its buttons can be fetched.
 */
package com.zoho.finance.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

public final class DatePickerColorOnShowListener implements DialogInterface.OnShowListener {

    public final DatePickerDialog dialog;
    public final int buttonColor;

    public DatePickerColorOnShowListener(
            DatePickerDialog dialog,
            int buttonColor
    ) {
        this.dialog = dialog;
        this.buttonColor = buttonColor;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The dialog captured at construction is used, not the one passed in; a missing button is
        // skipped by the null checks instead of causing a failure.
        android.widget.Button positiveButton = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) positiveButton.setTextColor(buttonColor);
        android.widget.Button negativeButton = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) negativeButton.setTextColor(buttonColor);
    }
}
