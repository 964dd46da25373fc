package app.ui.dialogs

import android.app.TimePickerDialog
import android.content.DialogInterface
import com.zoho.erp.retail.R

/**
 * Colours the time picker's buttons once the dialog has created them, as the date pickers'
 * buttons are coloured (ButtonColorOnShowListener).
 */
class TimePickerShowListener(val dialog: TimePickerDialog, val fragment: ScheduleDemoRequestFragment) : DialogInterface.OnShowListener {
    override fun onShow(shownDialog: DialogInterface?) {
        val color = fragment.requireContext().getColor(R.color.zb_primary_text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
