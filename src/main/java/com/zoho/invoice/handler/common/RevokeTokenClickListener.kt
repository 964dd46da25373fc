package com.zoho.invoice.handler.common

import android.app.Dialog
import android.content.DialogInterface
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil

class RevokeTokenClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The event is recorded before the sign-out below, so it is logged on every click.
        TrackingUtils.trackEvent("Revoke_Invalid_token", "Invalid_Code_Error")
        // The revoked session ends: the user is signed out from the dialog's screen and the app starts again at sign-in.
        InvoiceUtil.handleInvalidTicket((dialog as? Dialog)?.context)
    }
}
