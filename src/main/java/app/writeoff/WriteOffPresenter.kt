package app.writeoff

import android.content.Intent
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BasePresenter
import app.telvevan.TransactionTaxHelper.getRelatedTableName
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.PreferenceUtil
import org.json.JSONObject

/**
 * Receives the controller's responses and forwards outcomes to the attached dialog view.
 */
class WriteOffPresenter : BasePresenter<DialogCallback>(), ApiResponseListener{

    var entityId = ""
    var module : String? = null

    /**
     * Writes the balance off on the date and for the reason the sheet collected ([bundle] "date",
     * shown in the user's date format, and "reason"). A customer's or vendor's opening balance is
     * written off through openingbalances (the values as JSON under "json"); a transaction through
     * its module's writeoff action (the values as form data).
     */
    fun writeOffProcess(bundle: Intent) {
        val date = DateUtil.convertToStandardDate(bundle.getStringExtra("date").orEmpty(), PreferenceUtil.getDateFormat(mSharedPreference))
        val reason = bundle.getStringExtra("reason").orEmpty()
        if (module == "customers" || module == "vendors") {
            val args = JSONObject()
            args.put("writeoff_date", date)
            args.put("reason", reason)
            val formData = HashMap<String, String>()
            formData["json"] = args.toString()
            mAPIRequestController.sendPOSTRequest(82, entityId, dataHash = formData, urlPath = "openingbalances")
        } else {
            val params = HashMap<String, Any?>()
            params["form_data"] = hashMapOf("reason" to reason, "writeoff_date" to date)
            mAPIRequestController.sendPOSTRequest(82, entityId, urlPath = "writeoff", dataHash = params, module = APIUtil.getModulePath(module))
        }
        mView?.showHideProgressDialog(true)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // Throws ClassCastException if the response is not a ResponseHolder.
        val responseHolder = response as ResponseHolder
        mView?.showHideProgressDialog(false)
        // This dismisses the sheet before the activity handles the error.
        mView?.showDialogMessage("", false)
        mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder

        when (requestCode) {
            // write-off request
            82 ->{
                // The event is tagged with the table name derived from module.
                TrackingUtils.trackEvent("writeoff", getRelatedTableName(module))
                mView?.showHideProgressDialog(false)
                mView?.showDialogMessage(responseHolder.message, true)
            }

            else -> return
        }
    }
}
