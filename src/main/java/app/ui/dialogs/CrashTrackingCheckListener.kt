package app.ui.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Watches the query field of the schedule-demo / contact-support sheet: once something is typed,
 * the "required" message that an empty submit showed (addressLabel) is hidden again.
 */
class CrashTrackingCheckListener(val fragment: ScheduleDemoRequestFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrBlank()) {
            fragment.binding?.addressLabel?.visibility = View.GONE
        }
    }
}
