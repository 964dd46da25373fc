/*
 * Handles the outcome of an API request made from MainNavigationActivity. Both success and error
 * close the activity's progress box and the given dialog. On error, if
 * ApiErrorHandler.handleApiError returns true, a feedback message is opened whose body is the
 * collected details text.
 */
package com.zoho.invoice.handler.dialog

import androidx.appcompat.app.AlertDialog
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil

class GrowPlanResponseCallback(
    private val activity: MainNavigationActivity,
    private val progressDialog: AlertDialog,
    private val details: StringBuilder,
) : ApiResponseListener {

    override fun notifySuccessResponse(responseCode: Int?, response: Any?) {
        activity.showAndCloseProgressDialogBox(false)
        progressDialog.dismiss()
    }

    override fun notifyErrorResponse(responseCode: Int?, message: Any?, requestTag: String) {
        // The error payload is expected to be a ResponseHolder. Any other type throws
        // ClassCastException.
        val apiResponse = message as ResponseHolder
        activity.showAndCloseProgressDialogBox(false)
        progressDialog.dismiss()
        // The feedback message is offered only when the handler reports true. Otherwise the
        // dialogs just close.
        if(ApiErrorHandler.handleApiError(activity,apiResponse.errorCode,apiResponse.message)){
            val subject = activity.getString(R.string.zi_grow_plan_error_feedback_subject)
            InvoiceUtil.sendFeedbackIntent(activity, details.toString(), subject, "")
        }
    }

}
