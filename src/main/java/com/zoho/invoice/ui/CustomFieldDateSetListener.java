/*
 * Receives the date picked for a date-type custom field, stores its parts back on the activity,
 * and shows the date in the user's preferred date format.
 */
package com.zoho.invoice.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.DatePicker;

import com.zoho.invoice.util.InvoiceUtil;

public final class CustomFieldDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddDataTypeCustomField activity;

    public CustomFieldDateSetListener(AddDataTypeCustomField activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
        activity.dayOfMonth = dayOfMonth;
        // monthOfYear is the picker's zero-based month (0 = January); it is stored unchanged, and
        // formatDate receives the same zero-based value.
        activity.month = monthOfYear;
        activity.year = selectedYear;

        SharedPreferences prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        String textDate = InvoiceUtil.formatDate(
                selectedYear,
                monthOfYear,
                dayOfMonth,
                prefs.getString("date_format", "MM/dd/yyyy")
        );

        // The text view may be absent, in which case only the stored fields change.
        if (activity.defaultDateValue != null) {
            activity.defaultDateValue.setText(textDate);
        }
    }
}
