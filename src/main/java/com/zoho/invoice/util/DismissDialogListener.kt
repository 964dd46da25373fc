/*
 * Dialog button listener that closes the dialog whichever button was pressed.
 */
package com.zoho.invoice.util

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
