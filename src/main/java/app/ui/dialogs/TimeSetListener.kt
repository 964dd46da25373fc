package app.ui.dialogs

import android.app.TimePickerDialog
import android.view.View
import android.widget.TimePicker
import java.util.Locale

/**
 * The convenient-time picker of the schedule-demo sheet: the picked time is shown as "HH:mm", the
 * form the picker is opened from, and the time's error row is hidden.
 */
class TimeSetListener(val fragment: ScheduleDemoRequestFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        fragment.binding?.zipLabel?.text = String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute)
        fragment.binding?.countryLabel?.visibility = View.GONE
    }
}
