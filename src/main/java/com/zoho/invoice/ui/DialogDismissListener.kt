package com.zoho.invoice.ui

import android.content.DialogInterface
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil

/**
 * Dialog click listener.
 * @param kind 0 = invalid token dialog of DefaultActivity, any other value = plain dismiss
 */
class DialogDismissListener private constructor(val kind: Int, private val host: DefaultActivity? = null) : DialogInterface.OnClickListener {

    /**
     * Kind 0 keeps the host, which the user is signed out from.
     */
    constructor(host: DefaultActivity) : this(0, host)

    /**
     * Kind 1 just dismisses the dialog.
     */
    constructor() : this(1)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // Tracked first, so the event is logged before the user is signed out.
                TrackingUtils.trackEvent("Revoke_Invalid_token", "Invalid_Code_Error")
                // The revoked session ends: the user is signed out and the app starts again at sign-in.
                InvoiceUtil.handleInvalidTicket(host)
            }
            else -> dialog.dismiss()
        }
    }
}
