package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.invoice.util.InvoiceUtil

/**
 * "Sign in again" button of an error dialog: the user is signed out and the app starts over from
 * its launcher, so that the next sign-in picks up the account's new access. type 0 is the only
 * action; the target must be a Context.
 */
class ErrorRetryListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> InvoiceUtil.logoutUser(target as Context)
        }
    }
}
