package com.zoho.invoice.util

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.finance.util.TrackingUtils

/**
 * The outcome of re-verifying the signed-in user for the scope enhancement: recorded as an event,
 * with the error's description on failure.
 */
class AuthResultCallback {
    fun onSuccess() {
        TrackingUtils.trackEvent("success", "iam_silent_verification")
    }

    fun onError(errorCode: IAMErrorCodes) {
        TrackingUtils.trackEventWithProperties(
            "failure", "iam_silent_verification",
            hashMapOf("error" to errorCode.description)
        )
    }
}
