/*
 * Dismisses the dialog on any button press; every action value, the default 0 included, takes the
 * same path.
 */
package app.listeners3

import android.content.DialogInterface

class DismissClickListener(private val action: Int = 0) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
