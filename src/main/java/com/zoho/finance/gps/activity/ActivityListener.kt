package com.zoho.finance.gps.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.launcher.OrganizationErrorMessageActivity
import com.zoho.invoice.util.InvoiceUtil

/**
 * kind picks the action and the type target is cast to: 0 closes the GPS stop prompt (an
 * AlertDialog), 1 is the logout answer of the organization error screen.
 */
class ActivityListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as AlertDialog).dismiss()
            else -> InvoiceUtil.logoutUser(target as OrganizationErrorMessageActivity)
        }
    }
}
