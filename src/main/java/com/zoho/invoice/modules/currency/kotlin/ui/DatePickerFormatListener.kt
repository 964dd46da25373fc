/*
 * Turns a date picked in a DatePickerDialog into a zero-padded day/month/year string and hands it
 * to a callback.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Locale

internal class DatePickerFormatListener(private val onDateSelected: (String) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months count from zero, hence the +1. For example, day 5 with monthOfYear 0
        // starts "05/01/".
        val formattedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d", dayOfMonth, monthOfYear+ 1, year)
        onDateSelected.invoke(formattedDate)
    }
}
