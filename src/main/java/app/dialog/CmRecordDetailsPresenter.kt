package app.dialog

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.CommonAPIResponseHandler
import com.zoho.invoice.model.organization.meta.CustomButton
import records.CMRecordDetails
import records.CMRecordDetailsResponse

/**
 * Presenter of the custom module record details screen: the record is named by the arguments'
 * "entity_id" (its id) and "sub_module" (its module); request 125 loads it, 126 deletes it, 323
 * downloads its PDF and 509 runs a custom button's function.
 */
class CmRecordDetailsPresenter : BasePresenter<CmRecordDetailsView>(), ApiResponseListener {
    var recordId: String = ""
    var moduleName: String = ""
    var recordName: String? = null

    /** What the next download is for: "download", "preview" or "print_pdf". */
    var action: String = "download"
    var recordDetails: CMRecordDetails? = null

    /** Reads the record from the arguments; a saved state keeps the name and action it had. */
    fun initialize(extras: Bundle?, savedInstanceState: Bundle?) {
        extras?.getString("entity_id")?.let { recordId = it }
        extras?.getString("sub_module")?.let { moduleName = it }
        recordName = savedInstanceState?.getString("record_name") ?: extras?.getString("record_name")
        savedInstanceState?.getString("action")?.let { action = it }
    }

    /** Another record was picked in the two-pane layout: it replaces the shown one and is loaded. */
    fun updateRecord(bundle: Bundle) {
        initialize(bundle, null)
        recordDetails = null
        loadRecordDetails()
    }

    fun loadRecordDetails() {
        // Without a record there is nothing to load; the screen keeps its empty state.
        if (recordId.isEmpty()) {
            mView?.toggleContentVisibility(isLoading = false, isDetailsLoaded = false)
            return
        }
        mAPIRequestController.sendGETRequest(125, null, "&record_id=$recordId", null, null, null, hashMapOf("entity" to moduleName), moduleName)
        mView?.toggleContentVisibility(isLoading = true, isDetailsLoaded = false)
    }

    /** Deletes the record; on success the screen leaves it. */
    fun deleteRecord() {
        mAPIRequestController.sendDELETERequest(DELETE_RECORD, recordId, dataHash = hashMapOf("entity" to moduleName), module = moduleName)
        mView?.toggleContentVisibility(isLoading = true, isDetailsLoaded = true)
    }

    /** The custom buttons of the module's details page, as the last meta sync stored them (a custom module's buttons carry its api name as entity_type). */
    @Suppress("UNCHECKED_CAST")
    fun getCustomButtons(): ArrayList<CustomButton>? =
        mDataBaseAccessor.getObjectArrayFromDB(
            "customButtons", null, null, null, null, null,
            hashMapOf("entity_type" to moduleName, "page_view" to "details_page")
        ) as ArrayList<CustomButton>?

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        when (requestCode) {
            125 -> {
                recordDetails = CommonAPIResponseHandler.parseResponse(
                    CMRecordDetailsResponse::class.java, "custom_modules_records", holder.jsonString
                ).recordDetails
                mView?.setupTabs()
            }
            323 -> {
                mView?.toggleContentVisibility(isLoading = false, isDetailsLoaded = true)
                mView?.handleCustomAction(holder.path, recordName, action)
            }
            DELETE_RECORD -> {
                mView?.showMessage(holder.message.orEmpty())
                mView?.onRecordDeleted()
            }
            509 -> {
                mView?.toggleContentVisibility(isLoading = false, isDetailsLoaded = true)
                mView?.showCustomButtonResult(holder.message)
            }
        }
    }

    /** Every request shares this path: the progress view goes and the error is shown. */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        mView?.toggleContentVisibility(isLoading = false, isDetailsLoaded = recordDetails != null)
        mView?.handleNetworkError(holder?.errorCode ?: -1, holder?.message)
    }

    companion object {
        const val DELETE_RECORD = 126
    }
}
