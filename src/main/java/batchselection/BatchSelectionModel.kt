package batchselection

import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import app.constants.AppConstants
import org.json.JSONObject

/**
 * The state of one batch selection: which item, warehouse and storage the batches are fetched
 * for, the batches already chosen, and the picked batches when only those may be chosen. Batches
 * fetched from the server or the local table come back through [onBatchListFetched].
 */
class BatchSelectionModel : BasePresenter<BatchSelectionPresenterView>(), ApiResponseListener {
    var itemId: String? = null
    var warehouseId: String? = null
    var storageId: String? = null
    var includeEmptyBatches = false
    var isPickedTracking = false
    var pickedBatches: ArrayList<BatchDetails>? = null
    var hasExactMatch = false
    var unitConversionId: String? = null
    var isUnitConversionEnabled = false
    var shouldFetchFromOffline = false

    /** Ids of the batches already chosen on the screen; they are left out of every list shown. */
    var selectedBatchIds: ArrayList<String>? = null

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        val searchText = responseHolder.dataHash?.get(AppConstants.searchQueryKey) as? String
        val batchesJson = JSONObject(responseHolder.jsonString).optJSONArray("batches")?.toString() ?: "[]"
        val type = object : TypeToken<ArrayList<BatchDetails?>>() {}.type
        val batches: ArrayList<BatchDetails?> = BaseAppDelegate.gson.fromJson(batchesJson, type)
        onBatchListFetched(searchText, batches)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    /**
     * Shows the batches not chosen yet. With an exact match required, only batches whose number or
     * external number equals the search text are kept. When the search text names a batch that is
     * already chosen, that batch is reported and the list is cleared.
     */
    fun onBatchListFetched(searchText: String?, batches: ArrayList<BatchDetails?>?) {
        val selectedIds = selectedBatchIds.orEmpty()
        var fetched = batches?.filterNotNull().orEmpty()
        if (hasExactMatch && !searchText.isNullOrEmpty()) {
            fetched = fetched.filter { it.batch_number == searchText || it.external_batch_number == searchText }
        }
        val alreadySelected = fetched.filter { it.batch_id != null && selectedIds.contains(it.batch_id) }
        val remaining = ArrayList(fetched.filter { it.batch_id == null || !selectedIds.contains(it.batch_id) })
        val isSelectedBatchScan = !searchText.isNullOrEmpty() && alreadySelected.any { it.batch_number == searchText }
        if (alreadySelected.isNotEmpty()) {
            mView?.showSelectedBatches(ArrayList(alreadySelected))
        }
        mView?.showProgressBar(false)
        mView?.showEmptyState(remaining.isEmpty())
        mView?.showBatches(remaining, searchText, isSelectedBatchScan)
    }
}
