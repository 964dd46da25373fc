/*
 * Handles the reply to the move-to-free-plan request sent by SubscriptionDialogs.moveToFreePlan.
 * Both outcomes first close the shared progress dialog. Success shows the server message in an
 * OK-only alert and records a tracking event carrying the organization edition. Failure hands the
 * error code and message to ApiErrorHandler.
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
import com.zoho.invoice.handler.common.ApiErrorHandler

class MoveToFreePlanResponseHandler(private val context: Context) : ApiResponseListener {
    override fun notifySuccessResponse(integer: Int?, o: Any?) {
        val responseHolder = o as ResponseHolder

        try {
            // Any exception from dismissing is ignored, so a dialog whose window is gone cannot
            // stop the reply from being handled.
            SubscriptionDialogs.progressDialog?.dismiss()
        } catch (e: Exception) {
        }

        // A null message becomes an empty string, so the alert still opens with only its OK
        // button.
        AlertDialog.Builder(context).setMessage(responseHolder.message ?: "").create()
            .also { alertDialog ->
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    // Because BadTokenException is ignored, no alert appears when the context's
                    // window is no longer valid, and tracking still runs.
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }

        TrackingUtils.trackEventWithProperties(
            "Move_To_Free_Plan",
            "settings",
            HashMap<String, String>().apply {
                put(
                    "organization_edition",
                    AppUtils.getVersion(context).toString()
                )
            }
        )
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
