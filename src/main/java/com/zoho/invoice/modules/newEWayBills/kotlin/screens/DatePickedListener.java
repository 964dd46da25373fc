/*
 * Turns a date chosen in a DatePickerDialog into a TransporterDocumentDate event for the view
 * model. The event carries both a machine-readable date string and a display string formatted with
 * the app's locale preference.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;
import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.invoice.util.PreferenceUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import transaction.event.TransporterEvent;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final Context context;
    public final EWayBillViewModel viewModel;

    public DatePickedListener(Context context2, EWayBillViewModel eWayBillViewModel) {
        this.context = context2;
        this.viewModel = eWayBillViewModel;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The display form from InvoiceUtil.formatDate receives the picker's raw month, not month
        // + 1.
        String localePreference = PreferenceUtil.getAppLocalePreference(this.context);
        String formatDate = InvoiceUtil.formatDate(year, month, dayOfMonth, localePreference);
        // The pattern keeps at least two integer digits, and Locale.US fixes the digit symbols
        // whatever the device locale. So month index 0 becomes 01 and day 5 becomes 05.
        NumberFormat decimalFormat = new DecimalFormat("#00.###", new DecimalFormatSymbols(Locale.US));
        // The picker's month is zero-based; the stored date uses yyyy-MM-dd
        this.viewModel.onEvent(new TransporterEvent.TransporterDocumentDate(year + "-" + decimalFormat.format(month + 1) + "-" + decimalFormat.format(dayOfMonth), formatDate));
    }
}
