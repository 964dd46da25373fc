/*
 * Adapts the sign-in SDK's silent verification listener to the app's AuthResultCallback, one
 * outcome to one method.
 */
package com.zoho.util

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.listener.SilentVerificationListener
import com.zoho.invoice.util.AuthResultCallback

/** Passes the sign-in SDK's silent verification outcome on to [callback]. */
class SilentVerificationCallback(private val callback: AuthResultCallback) : SilentVerificationListener {
    /**
     * Success carries no data, so onSuccess takes no arguments.
     */
    override fun onVerificationSuccess() {
        callback.onSuccess()
    }

    /**
     * The SDK's error code reaches onError unchanged.
     */
    override fun onVerificationFailed(errorCode: IAMErrorCodes) {
        callback.onError(errorCode)
    }
}
