/*
 * Handles the outcome of a request made from MainNavigationActivity. On success it stores
 * is_switched_to_free in ServicePrefs, closes the dialog and progress box, restarts at
 * GSFragmentActivity with the org to switch to and a request for the org list, and finishes the
 * current activity. On error it closes the progress box, may show an error dialog with cancel and
 * feedback actions, and logs a tracking event.
 */
package com.zoho.invoice.handler.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.databinding.ErrorWarningWithSupportLayoutBinding
import cart.ui.ClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.PreferenceUtil

class MigrationResponseCallback(
    private val activity: MainNavigationActivity,
    private val dialog: AlertDialog,
    private val nonCancelable: Boolean
) : ApiResponseListener {

    /**
     * The flag is written before the activity is replaced, so it is already stored when the next
     * screen starts.
     */
    override fun notifySuccessResponse(responseCode: Int?, response: Any?) {
        activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .putPreferenceValue("is_switched_to_free", true)
        dialog.dismiss()
        activity.showAndCloseProgressDialogBox(false)
        val intent = Intent(activity, GSFragmentActivity::class.java)
        // The org id to switch to comes from DensityUtils, and get_org_list asks the next screen
        // to load the org list.
        intent.putExtra("org_to_be_switched", DensityUtils.getOrgIdForSwitch())
        intent.putExtra("get_org_list", true)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun notifyErrorResponse(responseCode: Int?, message: Any?, requestTag: String) {
        // The error payload is expected to be a ResponseHolder; other types throw
        // ClassCastException.
        val apiResponse = message as ResponseHolder
        activity.showAndCloseProgressDialogBox(false)
        // The error dialog is built only when the handler returns true. Unlike the success path,
        // the original dialog stays open here.
        if(ApiErrorHandler.handleApiError(activity,apiResponse.errorCode,apiResponse.message)){
            val alertErrorDialogBinding = ErrorWarningWithSupportLayoutBinding.inflate(LayoutInflater.from(activity))
            val builder = AlertDialog.Builder(activity, R.style.rounded_corners_dialog)
            builder.setView(alertErrorDialogBinding.root)
            val alertErrorDialog = builder.create()
            alertErrorDialog.show()
            // Set after show. When nonCancelable is true, back presses and outside taps cannot
            // close the error dialog.
            alertErrorDialog.setCancelable(!nonCancelable)
            alertErrorDialogBinding.errorMessage.text = apiResponse.message
            val clickDispatcher = ClickDispatcher(
                alertErrorDialog,
                3
            )
            alertErrorDialogBinding.cancelButton.setOnClickListener(clickDispatcher)
            // The feedback listener receives both the original dialog and the error dialog, so it
            // can act on both.
            alertErrorDialogBinding.sendFeedback.setOnClickListener(GrowPlanErrorFeedbackListener(
                alertErrorDialogBinding,
                apiResponse,
                dialog,
                activity,
                alertErrorDialog
            ))
        }
        // Runs whether or not the error dialog was shown, so every failure is tracked with plan
        // type, error code and message.
        val extras = java.util.HashMap<String,String>()
        extras["plan_type"] = "${PreferenceUtil.getPlanType(activity)}"
        extras["error_code"] = "${apiResponse.errorCode}"
        extras["error"] = apiResponse.message
        TrackingUtils.trackEventWithProperties("Migration_failure", "Grow_Plan_Banner", extras)

    }
}
