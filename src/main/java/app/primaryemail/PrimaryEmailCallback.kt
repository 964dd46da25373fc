/*
 * Handles the result of an access-token request for the fragment. On success it tracks an event,
 * sets should_sync_primary_email in ServicePrefs, swaps the form for the progress view and sends
 * request 19 through the fragment's apiController. On failure it tracks the error and shows it in
 * a snackbar.
 */
package app.primaryemail

import android.content.Context
import android.view.View
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.util.AccessTokenUtil

class PrimaryEmailCallback(val fragment: AlternateEmailFragment) : AccessTokenUtil.TokenCallback {
    override fun onSuccess() {
        TrackingUtils.trackEvent("add_primary_email_success", "organization_contact")
        val sp = fragment.mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        sp.putPreferenceValue("should_sync_primary_email", true)
        fragment.binding?.progressView?.visibility = View.VISIBLE
        fragment.binding?.contentLayout?.visibility = View.INVISIBLE
        fragment.binding?.verifyButton?.visibility = View.GONE
        fragment.apiController?.sendRequest(19)
    }

    override fun onFailure(errorCodes: IAMErrorCodes) {
        // A user_cancelled result is dropped silently, so there is no tracking and no snackbar.
        if (errorCodes.name != "user_cancelled") {
            val eventProps: HashMap<String, String> = HashMap()
            eventProps["error_message"] = errorCodes.description
            eventProps["error_trace"] = errorCodes.trace.toString()
            TrackingUtils.trackEventWithProperties("add_primary_email_failure", "organization_contact", eventProps)
            fragment.showErrorSnackbar(errorCodes.description)
        }
    }

}
