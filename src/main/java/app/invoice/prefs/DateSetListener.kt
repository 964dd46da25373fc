package app.invoice.prefs

import android.app.DatePickerDialog
import android.widget.DatePicker

import com.zoho.invoice.ui.preferences.ItemsPreferencesActivity

/**
 * The item settings' start date picker: the picked day goes to the activity, which shows and
 * stores it.
 */
class DateSetListener(private val activity: ItemsPreferencesActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        activity.showDate(year, month, dayOfMonth)
    }
}
