package app.dialog

import android.content.DialogInterface

/**
 * Button listener of an informational dialog (OK / Cancel): the click only closes the dialog.
 */
class ButtonClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
