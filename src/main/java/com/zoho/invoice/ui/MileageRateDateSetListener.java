/*
 * Stores the date chosen for a mileage rate on the activity and shows it in the user's preferred
 * date format.
 */
package com.zoho.invoice.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.DatePicker;

import com.zoho.invoice.util.InvoiceUtil;

public final class MileageRateDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddMileageRate activity;

    public MileageRateDateSetListener(AddMileageRate activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.day = day;
        activity.month = month;
        activity.year = year;
        SharedPreferences prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        // Formats from the fields just assigned, so the shown text matches the stored day, month
        // and year; the month stays the picker's zero-based value.
        String textDate = InvoiceUtil.formatDate(
                activity.year,
                activity.month,
                activity.day,
                prefs.getString("date_format", "MM/dd/yyyy")
        );
        // Without a date view, only the stored fields are updated.
        if (activity.dateView != null) {
            activity.dateView.setText(textDate);
        }
    }
}
