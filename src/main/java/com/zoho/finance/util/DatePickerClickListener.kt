/*
 * Opens a localized date picker for a custom date field. It starts on the date already typed in
 * the field, or on the calendar's own date when the field is empty. The shared calendar is moved
 * to the parsed date on each click, and the picked date goes to a DateFieldListener built with the
 * same field, format and toggle.
 */
package com.zoho.finance.util

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.zoho.erp.retail.R
import java.util.Calendar

class DatePickerClickListener(
    val host: CustomFieldHelper,
    val dateField: TextView,
    val calendar: Calendar,
    val dateFormat: String,
    val toggleButton: ImageButton?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = host.activity
        DensityUtils.setLocale(context, host.fieldCoupler.getLocale())
        val text = dateField.text
        // With no date entered, the picker opens on the calendar's current date
        if (TextUtils.isEmpty(text)) calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH]] = calendar[Calendar.DAY_OF_MONTH] else {
            // Index 0 is used as the day, 1 as the month and 2 as the year. A null result or a
            // null part throws.
            val dateValues: List<Int?> = DensityUtils.parseDate(dateFormat, text.toString())!!
            calendar[dateValues[2]!!, dateValues[1]!!] = dateValues[0]!!
        }
        val picker = DatePickerDialog(
            context,
            DateFieldListener(toggleButton, dateField, dateFormat),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Both buttons use the picker itself as handler, so they keep its set and cancel behaviour
        // but show text from the locale set above.
        picker.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.resources.getString(R.string.zohoinvoice_android_common_ok),
            picker
        )
        picker.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.resources.getString(R.string.zohoinvoice_android_common_cancel),
            picker
        )

        val themeColor = host.pickerThemeColor
        themeColor?.let {
            val color = it
            picker.setOnShowListener(
                AlertDialogColorOnShowListener(picker, color)
            )
        }
        picker.show()
    }

}
