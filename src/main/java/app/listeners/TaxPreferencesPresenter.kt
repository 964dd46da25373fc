/*
 * Handles the API replies for the tax preference screen. A success for request code 131 is parsed
 * as a PartialExemptionResponse, and its enabled flag is saved to shared preferences and then
 * passed to the view. Any error hides the progress bar and forwards the error code and message.
 */
package app.listeners

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import exemption.PartialExemptionResponse

class TaxPreferencesPresenter : BasePresenter<LoadingListener>(), ApiResponseListener {
    var shouldShowToast = false

    override fun notifySuccessResponse(requestCode: Int?, customResponse: Any?) {
        // customResponse must be a ResponseHolder, or the cast throws. Successes for request codes
        // other than 131 are ignored.
        when (val responseHolder = customResponse as ResponseHolder) {
            else -> if (requestCode == 131) {
                val jsonString = responseHolder.jsonString
                val response = BaseAppDelegate.gson.fromJson(jsonString, PartialExemptionResponse::class.java)
                // A missing details object or enabled value counts as false, both when stored and
                // when passed to the view.
                mSharedPreference.edit().putBoolean("is_partial_exemption_enabled", response.details?.enabled
                        ?: false).apply()
                mView?.updateFlags(response.details?.enabled ?: false, shouldShowToast)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, customResponse: Any?, requestTag: String) {
        when (val responseHolder = customResponse as ResponseHolder) {
            else -> {
                // Progress is hidden before the error is forwarded, so the preference layout is
                // back when the error is shown.
                mView?.showProgressBar(false)
                mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
            }
        }
    }
}
