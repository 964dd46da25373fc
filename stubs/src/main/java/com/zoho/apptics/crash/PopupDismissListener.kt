// Stand-in for the analytics SDK's popup dismiss-button listener: the button only closes the
// dialog, whatever popup ([action]) it belongs to.
package com.zoho.apptics.crash

import android.content.DialogInterface

class PopupDismissListener(private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
