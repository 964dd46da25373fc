package com.zoho.invoice.ui

import android.content.DialogInterface
import com.zoho.finance.util.TrackingUtils

/**
 * Dialog click listener.
 * @param kind 0 = invalid token dialog of DefaultActivity, any other value = plain dismiss
 */
class DialogDismissListener private constructor(val kind: Int) : DialogInterface.OnClickListener {

    /**
     * The host is not kept; it only selects kind 0.
     */
    constructor(host: DefaultActivity) : this(0)

    /**
     * Kind 1 just dismisses the dialog.
     */
    constructor() : this(1)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // Tracked first, so the event is logged before the next statement throws.
                TrackingUtils.trackEvent("Revoke_Invalid_token", "Invalid_Code_Error")
                // The session callbacks are never initialized here, so this always fails
                throw UninitializedPropertyAccessException("lateinit property mSessionCallbacks has not been initialized")
            }
            else -> dialog.dismiss()
        }
    }
}
