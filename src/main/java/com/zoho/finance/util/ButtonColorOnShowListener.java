/*
 * Recolours both buttons of a time picker dialog once it is shown, and uses the one colour it was
 * given for the negative button as well.
 */
package com.zoho.finance.util;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    public final int $positiveColor;
    public final TimePickerDialog $tpd;

    public ButtonColorOnShowListener(final TimePickerDialog tpd, final int positiveColor) {
        this.$tpd = tpd;
        this.$positiveColor = positiveColor;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TimePickerDialog dialog = this.$tpd;
        // -1 and -2 are the DialogInterface positive and negative button ids, and either lookup
        // may return null, so each is checked on its own.
        Button positiveButton = dialog.getButton(-1);
        if (positiveButton != null) {
            positiveButton.setTextColor(this.$positiveColor);
        }

        Button negativeButton = dialog.getButton(-2);
        if (negativeButton != null) {
            negativeButton.setTextColor(this.$positiveColor);
        }

    }
}
