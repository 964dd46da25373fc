/*
 * Recolors the positive and negative buttons of a date picker dialog once it is shown, because
 * getButton can return null before the dialog has been displayed.
 */
package com.zoho.finance.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

public final class AlertDialogColorOnShowListener implements DialogInterface.OnShowListener {

    public final DatePickerDialog dialog;
    public final int buttonColor;

    public AlertDialogColorOnShowListener(
            DatePickerDialog dialog,
            int buttonColor
    ) {
        this.dialog = dialog;
        this.buttonColor = buttonColor;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Buttons are read from the dialog stored at construction, not from the callback argument;
        // each null check skips a button the dialog does not have.
        android.widget.Button positiveButton = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) positiveButton.setTextColor(buttonColor);
        android.widget.Button negativeButton = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) negativeButton.setTextColor(buttonColor);
    }
}
