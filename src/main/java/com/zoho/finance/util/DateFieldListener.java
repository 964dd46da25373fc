/*
 * Writes a picked date into a text view, formatted by DensityUtils.formatDate with the stored
 * pattern, and reveals the clear button once a date is present.
 */
package com.zoho.finance.util;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

public final class DateFieldListener implements DatePickerDialog.OnDateSetListener {
    public final TextView dateView;
    public final String format;
    public final ImageButton clearButton;

    public DateFieldListener(ImageButton clearButton, TextView dateView, String format) {
        this.dateView = dateView;
        this.format = format;
        this.clearButton = clearButton;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker delivers month zero-based, with January as 0, and it is passed on unchanged.
        String dateString = DensityUtils.formatDate(year, month, dayOfMonth, format);
        dateView.setText(dateString);
        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }
}
