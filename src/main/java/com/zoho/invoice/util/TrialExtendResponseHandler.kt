/*
 * Handles the reply to the trial-extension request sent by SubscriptionDialogs.extendTrial. Both
 * outcomes close the shared progress dialog first. Success records an extend_trial event, saves
 * that the trial was extended, and shows the server message in an OK-only alert. Failure passes
 * the error code and message to ApiErrorHandler.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.dialog.ButtonClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.handler.common.ApiErrorHandler

class TrialExtendResponseHandler(private val context: Context) : ApiResponseListener {
    override fun notifySuccessResponse(integer: Int?, o: Any?) {
        val responseHolder = o as ResponseHolder

        try {
            SubscriptionDialogs.progressDialog?.dismiss()
        } catch (e: Exception) {
        }

        TrackingUtils.trackEvent("extend_trial", "settings")
        // is_trial_extended makes the next extendTrial call show the contact-support dialog
        // instead of sending another request.
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).apply {
            putPreferenceValue("is_trial_extended", true)
            putPreferenceValue("plan_code", 6)
        }

        AlertDialog.Builder(context).setMessage(responseHolder.message ?: "").create()
            .also { alertDialog ->
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    // Ignoring BadTokenException means no alert appears if the context's window is
                    // gone, but the preferences above are already saved.
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
    }

    override fun notifyErrorResponse(integer: Int?, o: Any?, requestTag: String) {
        val responseHolder = o as ResponseHolder

        try {
            SubscriptionDialogs.progressDialog?.dismiss()
        } catch (e: Exception) {
        }

        ApiErrorHandler.showErrorMessage(context, responseHolder.errorCode, responseHolder.message)
    }
}
