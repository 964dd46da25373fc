/*
 * Backs the record form: it sends the master-details request (type 125) for subModule, adding the
 * record id when one is set, and parses whatever comes back. A 125 success stores the module name
 * and tells the view to render. A 126 success parses a saved record, logs a create event, shows
 * the server message and hands the record to the view. The fragment sets every field before
 * attachView and reads them back in its callbacks. Any error hides the progress bar and passes the
 * error code and message to the view.
 */
package app.exit

import android.app.Activity
import android.content.Intent
import com.zoho.invoice.clientapi.core.CommonAPIResponseHandler
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BasePresenter
import records.CMRecordDetailsResponse
import records.CMRecordResponse

class CreateCmRecordPresenter : BasePresenter<ProgressView?>(), ApiResponseListener {
    /**
     * Filled from the 125 response or from saved state; a non-blank value lets the fragment skip
     * the fetch.
     */
    var moduleName: String? = null
    var subModule: String = ""
    var entityId: String? = null
    var isEdit: Boolean = false
    var isTableLineItem: Boolean = false
    /**
     * -1 means no row; the fragment leaves it at -1 only when it has no arguments.
     */
    var rowIndex: Int = -1

    fun getMasterDetails() {
        val params = hashMapOf("entity" to subModule)
        // Example: entityId "42" gives "&record_id=42"; a null or blank id sends no record filter.
        val additionalParams = if (!entityId.isNullOrBlank()) "&record_id=" + entityId else ""
        mAPIRequestController.sendGETRequest(125, null, additionalParams, null, null, null, params, subModule)
        mView?.showProgressBar(true)
    }

    /**
     * A screen opened from the form (a sub-module record, a lookup's new entry) came back: once it
     * saved, the master details are fetched again so the form offers what was added.
     */
    fun handleResultCode(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            getMasterDetails()
        }
    }

    /** As [handleResultCode]; the form reloads from the server, so the returned intent adds nothing. */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        handleResultCode(resultCode)
    }

    /**
     * The cast assumes every success response is a ResponseHolder. onComplete draws the fields
     * while the form is still hidden, and showProgressBar(false) then shows it.
     */
    override fun notifySuccessResponse(requestType: Int?, responseHolder: Any?) {
        val result = responseHolder as ResponseHolder
        if (requestType == 125) {
            val jsonString = result.jsonString
            val details = CommonAPIResponseHandler.parseResponse(CMRecordDetailsResponse::class.java, "custom_modules_records", jsonString).recordDetails
            this.moduleName = details?.module_name
            mView?.onComplete()
            mView?.showProgressBar(false)
        } else if (requestType == 126) {
            val jsonString = result.jsonString
            val record = CommonAPIResponseHandler.parseResponse(CMRecordResponse::class.java, "custom_modules_records", jsonString).record
            TrackingUtils.trackEvent("create", "custom_module_records")
            mView?.showMessage(result.message)
            mView?.onResult(record)
        }
    }

    /**
     * Handles every request type the same way.
     */
    override fun notifyErrorResponse(requestType: Int?, responseHolder: Any?, requestTag: String) {
        val response = responseHolder as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }
}
