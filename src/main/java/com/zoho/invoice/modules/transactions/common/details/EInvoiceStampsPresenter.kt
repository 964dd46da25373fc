/*
 * Turns API responses into view updates for the details screen and keeps the loaded Details, which
 * response 446 updates in place. On success, the handling depends on the request code. Code 119
 * hands the stamp counts to the view in a Bundle. Code 81 shows the message and retries. Code 446
 * copies in billing and shipping addresses and reloads the view. Any error hides the redacted-data
 * warning, stops refreshing, and passes the error code and message to the view.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.RedactedData
import com.zoho.invoice.model.transaction.StampObj
import com.zoho.invoice.util.PreferenceUtil

class EInvoiceStampsPresenter : BasePresenter<DetailsViewCallbacks>(), ApiResponseListener {

    var details: Details? = null
    var pendingTag: String? = null

    /** Where the details screen was opened from, as passed in its arguments. */
    var source: String? = null

    /**
     * Reads the version from the presenter's shared preferences on each call.
     */
    fun getVersion(): Version {
        return PreferenceUtil.getVersion(mSharedPreference)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        (response as ResponseHolder).run {
            mView?.setRedactedWarningVisibility(false)
            mView?.setRefreshing(false)
            mView?.handleNetworkError(errorCode, message)
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        (response as ResponseHolder).run {
            when (requestCode) {
                119 -> {
                    val data = BaseAppDelegate.gson.fromJson(
                        jsonString,
                        StampObj::class.java
                    ).data
                    val free = data?.monthly_einvoice_stamps
                    val paid = data?.addon_einvoice_stamps

                    val bundle = Bundle().apply {
                        // Each count is stored only when present, so a null count leaves its key
                        // out of the bundle instead of storing 0.
                        free?.let { putInt("free_stamps", it) }
                        paid?.let { putInt("paid_stamps", it) }
                    }

                    mView?.setSaveEnabled(false)
                    mView?.restoreState(bundle)
                }
                81 -> {
                    mView?.showErrorMessage(message)
                    mView?.onNetworkRetry()
                }
                446 -> {
                    val data = BaseAppDelegate.gson.fromJson(
                        jsonString,
                        RedactedData::class.java
                    ).data
                    // Both addresses are replaced even when the response holds null for them, and
                    // the view then reloads from the changed details.
                    details?.billing_address = data?.billing_address
                    details?.shipping_address = data?.shipping_address
                    mView?.reloadData()
                    mView?.setRedactedWarningVisibility(false)
                }
            }
        }
    }
}
