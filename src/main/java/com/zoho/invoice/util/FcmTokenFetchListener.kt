/*
 * Routes token-fetch results back into FCMUtil. A received token is registered under this
 * listener's source, while a failure shows a retry error and updates status without clearing
 * loading or setting the operation status.
 */
package com.zoho.invoice.util

import com.zoho.erp.retail.R

class FcmTokenFetchListener(
    val fcmUtil: FCMUtil,
    val source: String
) : FCMUtil.FcmTokenListener {

    override fun onTokenReceived(fcmToken: String) = fcmUtil.registerFcmToken(source = source, fcmToken = fcmToken)

    override fun onFailure() {
        fcmUtil.callback?.showErrorMessage(fcmUtil.context.getString(R.string.zf_common_error_try_again_message))
        fcmUtil.updateStatus(setLoadingToFalse = false, shouldSetOperationStatus = false)
    }
}
