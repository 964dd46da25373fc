/*
 * Shows a date picker, or a popup of preset dates, for a view that is normally a TextView holding
 * a date in display form. The chosen date is reported through the single shared callback. Because
 * that callback is one global field, a caller must set it before showing anything, and the latest
 * assignment receives every result from both the picker (through DateSetListener) and the popup.
 * Dates are read with DensityUtils.parseDateParts and written with formatDate, using the locale
 * code from PreferenceUtil.
 */
package com.zoho.invoice.handler.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import cart.ui.DialogClickHandler
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.util.Calendar

object DatePickerHelper {

    /**
     * Shared by all pickers and popups. When null, selections are dropped without notice.
     */
    var callback: DateSelectionCallback? = null

    /**
     * If the view's text is not empty, it must parse with the app locale, or the !! throws. When
     * isClear is true, view must be non-null.
     */
    fun showDatePicker(
        view: View?,
        context: Context,
        startDateParam: String? = null,
        isClear: Boolean = false,
        endDateParam: String? = null
    ) {
        InvoiceUtil.applyAppLocale(context)
        val calendar = Calendar.getInstance()
        val pickerView = view as? TextView
        val dateString = pickerView?.text
        val localeCode = PreferenceUtil.getAppLocale(context)

        // Empty text, or a view that is not a TextView (null text), starts the picker at today.
        if (TextUtils.isEmpty(dateString)) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            calendar.set(year, month, day)
        } else {
            // The parts are ordered day, month, year. The month goes straight into Calendar.set,
            // which counts months from 0, so parts [5, 0, 2024] mean 5 January 2024.
            val dateParts = DensityUtils.parseDateParts(localeCode, dateString.toString())!!
            calendar.set(dateParts[2]!!, dateParts[1]!!, dateParts[0]!!)
        }

        val dialog = DatePickerDialog(
            context,
            DateSetListener(view, localeCode),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The dialog itself is the click listener. For the positive button, DatePickerDialog
        // passes the picked date to its OnDateSetListener; the negative button only closes the
        // dialog.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.zohoinvoice_android_common_ok),
            dialog
        )
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.zohoinvoice_android_common_cancel),
            dialog
        )
        // Dialog buttons exist only once the dialog is shown, so their styling is applied from the
        // show listener.
        dialog.setOnShowListener(ButtonColorOnShowListener(dialog, context))

        // The Clear button is added only on request. Its handler needs the non-null view.
        if (isClear) {
            dialog.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                context.getString(R.string.zohoinvoice_android_common_clear),
                DialogClickHandler(view!!, 4)
            )
        }

        if (StringUtils.isNotEmpty(startDateParam)) {
            val minParts = DensityUtils.parseDateParts(localeCode, startDateParam)!!
            val minCal = Calendar.getInstance()
            minCal.set(minParts[2]!!, minParts[1]!!, minParts[0]!!)
            // The calendar keeps the current time of day. Taking one second off keeps the start
            // date itself selectable: a start of 10 Mar at 14:00:00 gives a bound of 13:59:59 that
            // day.
            dialog.datePicker.minDate = minCal.timeInMillis - 1000
        }

        if (StringUtils.isNotEmpty(endDateParam)) {
            val maxParts = DensityUtils.parseDateParts(localeCode, endDateParam)!!
            val maxCal = Calendar.getInstance()
            maxCal.set(maxParts[2]!!, maxParts[1]!!, maxParts[0]!!)
            // Mirrors the minimum: one second is added so the end date remains selectable.
            dialog.datePicker.maxDate = maxCal.timeInMillis + 1000
        }

        dialog.show()
    }

    /**
     * A popup anchored on [view] listing [menuItems] (dates in display form). The picked one goes
     * to [callback] with [view], as a date picked in the picker does.
     */
    fun showPopup(view: View, menuItems: List<String>) {
        val popup = PopupMenu(view.context, view)
        menuItems.forEach { popup.menu.add(it) }
        // Returning true marks the click as handled. The title text is passed unchanged as the
        // date.
        popup.setOnMenuItemClickListener { item ->
            callback?.onDateSelected(view, item.title.toString())
            true
        }
        popup.show()
    }

    interface DateSelectionCallback {
        fun onDateSelected(view: View?, selectedDate: String)
    }

}
