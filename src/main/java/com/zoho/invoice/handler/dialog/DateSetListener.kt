/*
 * Turns the year, zero-based month and day picked in a DatePickerDialog into display text with
 * formatDate and the stored format. It then forwards that text, with the original view, to
 * DatePickerHelper.callback if one is set.
 */
package com.zoho.invoice.handler.dialog

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import com.zoho.finance.util.DensityUtils

class DateSetListener(
    private val view: View?,
    private val dateFormat: String?
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val formattedDate =
            DensityUtils.formatDate(year, monthOfYear, dayOfMonth, dateFormat)
        DatePickerHelper.callback?.onDateSelected(this.view, formattedDate!!)
    }
}
