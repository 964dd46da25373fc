package com.zoho.invoice.handler.common

import android.content.DialogInterface
import com.zoho.finance.util.TrackingUtils

class RevokeTokenClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The event is recorded before the throw below, so it is logged on every click.
        TrackingUtils.trackEvent("Revoke_Invalid_token", "Invalid_Code_Error")
        // The session callbacks are never set for this listener
        throw UninitializedPropertyAccessException("lateinit property mSessionCallbacks has not been initialized")
    }
}
