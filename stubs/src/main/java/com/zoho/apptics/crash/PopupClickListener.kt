// Stand-in for the analytics SDK's crash-report popup button listener: action 0 stops the popup
// from being shown again (kept in the app's preferences); any other action closes the dialog.
package com.zoho.apptics.crash

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

class PopupClickListener(private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (action == 0) {
            (dialog as? Dialog)?.context?.getSharedPreferences("AppticsCrashPrefs", Context.MODE_PRIVATE)
                ?.edit()?.putBoolean("dontShowPopupAgain", true)?.apply()
        }
        dialog.dismiss()
    }
}
