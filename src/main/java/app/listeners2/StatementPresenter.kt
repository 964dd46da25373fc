/*
 * Holds the statement filter state for a view and handles two API responses. For request type 177
 * it parses the JSON into date templates and refreshes the view; for 381 it records a tracking
 * event and hands the returned file details to the view. Both success paths and the error path
 * hide the progress bar. Branches come from the local database on first request and are kept
 * afterwards.
 */
package app.listeners2

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.datetemplate.DateTemplateObject

class StatementPresenter : BasePresenter<NetworkCallbacks?>(), ApiResponseListener {
    /**
     * These lateinit maps and reportType must be assigned before they are read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterParams: CustomHashMap<String, String>
    lateinit var reportParams: CustomHashMap<String, String>
    var dateTemplates: DateTemplateList? = null
    var fromDate: String? = null
    var toDate: String? = null
    var includeZeroBalance: Boolean = false
    var currency: String? = null
    var branches: ArrayList<LocationDetails>? = null
    lateinit var reportType: String

    override fun notifySuccessResponse(requestType: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        if (requestType == 177) {
            // Only the results list of the parsed DateTemplateObject is kept, and it replaces any
            // earlier templates.
            dateTemplates = BaseAppDelegate.gson.fromJson(
                responseHolder.jsonString,
                DateTemplateObject::class.java
            ).results
            mView?.updateDateTemplates()
            mView?.showProgressBar(false)
        } else if (requestType == 381) {
            val action = responseHolder.dataHash?.get("action")?.toString() ?: ""
            // A missing or non-Boolean isCustomer counts as a customer, and a missing action
            // becomes empty, which is tracked as a preview rather than a download.
            val booleanValue = responseHolder.dataHash?.get("isCustomer") as? Boolean ?: true

            if (booleanValue) {
                if (action == "download") {
                    TrackingUtils.trackEvent("download_customer_statement", "customer")
                } else {
                    TrackingUtils.trackEvent("preview_customer_statement", "customer")
                }
            } else {
                if (action == "download") {
                    TrackingUtils.trackEvent("download_vendor_statement", "vendor")
                } else {
                    TrackingUtils.trackEvent("preview_vendor_statement", "vendor")
                }
            }
            // The file path and URI are cast straight to String and passed with the action so the
            // view can tell a download from a preview.
            mView?.showMessage(
                responseHolder.dataHash?.get("filePath") as String,
                responseHolder.dataHash?.get("fileUri") as String,
                action
            )
            mView?.showProgressBar(false)
        }
    }

    override fun notifyErrorResponse(requestType: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        // The progress bar is hidden before the error is handed on, so it never stays visible
        // after a failure.
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    // Branches are read from the database on first use and cached.
    fun loadBranches(): ArrayList<LocationDetails>? {
        if (branches == null) {
            // If the database returns null, branches stays null and the next call queries again.
            branches = mDataBaseAccessor.getObjectArrayFromDB("branches") as ArrayList<LocationDetails>?
        }
        return branches
    }
}
