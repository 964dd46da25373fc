package com.zoho.invoice.util

import android.content.DialogInterface

/**
 * The cancel button of a confirmation (the logout prompt, kind 0; the bulk submit / approve
 * confirmation, kind 1): it closes the dialog and nothing else happens.
 */
class DialogClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
