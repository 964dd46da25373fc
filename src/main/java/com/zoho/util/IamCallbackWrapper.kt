/*
 * Adapts the sign-in SDK's token callback to the app's TokenCallback, mapping each SDK outcome to
 * one callback method.
 */
package com.zoho.util

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/** Passes the sign-in SDK's token outcome on to [callback]. */
class IamCallbackWrapper(private val callback: AccessTokenUtil.TokenCallback) : IAMTokenCallback() {
    /**
     * Only success is reported; the token itself is not passed on.
     */
    override fun onTokenFetchComplete(iamToken: IAMToken?) {
        callback.onSuccess()
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        callback.onFailure(errorCode)
    }
}
