/*
 * Handles the reply to a request made from ZBEvleDexActivity before it opens a url. On success it
 * closes the progress dialog and asks the activity whether an organization for the url is
 * available. If one is, it opens the url in that organization; if not, it shows a message dialog.
 * On error it closes the dialog, passes the error code and message to the activity, and reports
 * the failure through ZBEvleDexActivity.onRequestFailed.
 */
package app.evledex

import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.ScreenClickListener
import com.zoho.invoice.receiver.ZBEvleDexActivity
import com.zoho.invoice.util.DialogUtils

class EvleDexCallback(
    private val activity: ZBEvleDexActivity,
    private val url: String
) : ApiResponseListener {
    override fun notifySuccessResponse(requestId: Int?, responseObj: Any?) {
        // The response is expected to be a ResponseHolder even though it is not read here
        responseObj as ResponseHolder
        activity.showAndCloseProgressDialogBox(false)
        // orgName is used only when isOrgExists is true.
        val (isOrgExists, orgName) = activity.checkOrgAvailability(url)
        if (isOrgExists)
            activity.openUrlInOrganization(url, orgName)
        else {
            DialogUtils.showMessageDialog(
                activity, "", activity.getString(R.string.zb_deep_linking_org_not_available),
                R.string.zohoinvoice_android_common_ok,
                ScreenClickListener(activity, 4), false
            )
        }
    }

    override fun notifyErrorResponse(requestID: Int?, any: Any?, requestTag: String) {
        // The cast throws if any is null or is not a ResponseHolder, before the dialog is closed.
        val holder = any as ResponseHolder
        activity.showAndCloseProgressDialogBox(false)
        activity.handleNetworkError(
            holder.errorCode,
            holder.message
        )
        ZBEvleDexActivity.onRequestFailed(activity)
    }
}
