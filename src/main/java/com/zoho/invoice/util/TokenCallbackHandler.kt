/*
 * Handles IAM token fetch results for an activity. A failure other than user cancellation shows an
 * error dialog with an OK button and logs a help_and_support failure event carrying the error's
 * name, description and trace. A completed fetch logs a success event, and initiation does
 * nothing.
 */
package com.zoho.invoice.util

import android.content.DialogInterface
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.constants.AppConstants
import app.dialog.ButtonClickListener
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

class TokenCallbackHandler(val activity: BaseActivity) : IAMTokenCallback() {

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
        // Codes are compared by their string form; a null code yields null, which does not match
        // user_cancelled, so it is reported as a failure.
        if (iamErrorCodes?.toString() != IAMErrorCodes.user_cancelled.toString()) {
            val message = activity.getString(R.string.zf_common_error_try_again_message).orEmpty()
            val alertDialog: AlertDialog = AlertDialog.Builder(activity).setMessage(message).create()
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
            // show can throw BadTokenException when the activity's window is no longer valid; the
            // failure event is still logged afterwards.
            try {
                alertDialog.show()
            } catch (ignored: WindowManager.BadTokenException) {
                //ignore
            }
            val errors = HashMap<String, String>()
            errors[AppConstants.errorKey] = iamErrorCodes?.name.orEmpty()
            errors["errormessage"] = iamErrorCodes?.description.orEmpty()
            errors["errorStackTrace"] = (iamErrorCodes?.trace ?: "").toString()
            InvoiceUtil.logEventWithParams("help_and_support", "load_url_authenticated_web_view_failure", errors)
        }
    }

    override fun onTokenFetchComplete(iamToken: IAMToken?) {
        InvoiceUtil.logEventWithParams("help_and_support", "load_url_authenticated_web_view_success", null)
    }

    override fun onTokenFetchInitiated() {
        //no-op
    }

}
