/*
 * Runs a batch picker screen. It reads the item, warehouse, storage, unit-conversion and
 * picked-batch arguments from the bundle into a BatchSelectionModel, then loads batches from the
 * in-memory picked list, the local database or the network. The model calls back through the
 * BatchSelectionPresenterView overrides, and each one forwards to view cast to BatchSelectionView,
 * so view must implement that interface; calls are dropped while view is null. Barcode results
 * reach the same view through BatchSelectionScanListener. getBatchDetailResponse refetches the
 * selected batches after a unit change.
 */
package dorveDex.batch.selection.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import batchselection.BatchSelectionModel
import batchselection.BatchSelectionPresenterView
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.BaseHandler
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import database.DatabaseAccessor
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

class BatchSelectionPresenter(
    val fragment: Fragment,
    bundle: Bundle?,
    val resultLauncher: ActivityResultLauncher<Intent>?
) : BaseHandler(fragment), BatchSelectionPresenterView {

    /**
     * The last three callbacks have empty defaults, so a screen may ignore empty-state,
     * filtered-selection and scan events.
     */
    interface BatchSelectionView {
        fun showBatchList(batches: ArrayList<BatchDetails>?, searchText: String?, shouldClearList: Boolean)
        fun setProgressVisible(visible: Boolean)
        fun handleNetworkError(requestId: Int, errorCode: String?)
        fun setEmptyStateVisible(visible: Boolean) {}
        fun onBatchesFiltered(filteredBatches: ArrayList<BatchDetails>) {}
        fun onBarcodeScanned(barcode: String?) {}
    }

    /**
     * Created only when a result launcher was passed; otherwise it stays null.
     */
    @JvmField var barcodeScanner: BarcodeScanHandler? = null
    var view: Fragment? = null
    /**
     * Holds the request state that every load and request reads: ids, flags, picked and selected
     * batches.
     */
    val presenter: BatchSelectionModel

    init {
        // Inside apply, this is the model, so the model itself receives the controller's network
        // responses.
        presenter = BatchSelectionModel().apply {
            // The application context keeps the controller and database accessor from holding on
            // to the fragment's context.
            mAPIRequestController = ZIApiController(context.applicationContext)
            mAPIRequestController.setNetworkCallback(this)
            mDataBaseAccessor = DatabaseAccessor(context.applicationContext)
        }

        bundle?.let {
            presenter.itemId = it.getString("item_id")
            presenter.warehouseId = it.getString("warehouse_id")
            presenter.storageId = it.getString("storage_id")
            // getBoolean returns false when the key is absent.
            presenter.includeEmptyBatches = it.getBoolean("can_include_empty_batches")
            presenter.isPickedTracking = it.getBoolean("is_picked_tracking_details_selection", false)
            if (presenter.isPickedTracking) {
                // The typed getSerializable exists from API 33; older versions use the untyped
                // call with a safe cast, which gives null for a non-list.
                val pickedBatches = if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("picked_batches", ArrayList::class.java)
                } else {
                    it.getSerializable("picked_batches") as? ArrayList<*>
                }
                presenter.pickedBatches = pickedBatches as ArrayList<BatchDetails>?
            }
            presenter.hasExactMatch = it.getBoolean("is_exact_match_required", false)
            presenter.unitConversionId = it.getString("unit_conversion_id")
        }

        presenter.isUnitConversionEnabled = AppUtils.isUnitConversionEnabled(AppUtils.getAppPreferences(context))
        // Without a bundle this is false, so loads go to the network.
        presenter.shouldFetchFromOffline = bundle?.getBoolean("shouldFetchDataFromOffline", false) ?: false
        // Lets the model call the show and error overrides below.
        presenter.attachView(this)
        initBarcodeScanner()
    }

    /** The location the batch list is filtered by; the next load narrows the batches to it. */
    fun setPreferredLocation(warehouseId: String?) {
        presenter.warehouseId = warehouseId
    }

    override fun showBatches(batches: ArrayList<BatchDetails>?, searchText: String?, shouldClearList: Boolean) {
        view?.also {
            (it as BatchSelectionView).showBatchList(batches, searchText, shouldClearList)
        }
    }

    override fun handleNetworkError(requestId: Int, errorCode: String?) {
        view?.also {
            (it as BatchSelectionView).handleNetworkError(requestId, errorCode)
        }
    }

    override fun showProgressBar(show: Boolean) {
        view?.also {
            (it as BatchSelectionView).setProgressVisible(show)
        }
    }

    override fun showEmptyState(show: Boolean) {
        view?.also {
            (it as BatchSelectionView).setEmptyStateVisible(show)
        }
    }

    override fun showSelectedBatches(filteredBatches: ArrayList<BatchDetails>) {
        view?.also {
            (it as BatchSelectionView).onBatchesFiltered(filteredBatches)
        }
    }

    /**
     * Chooses one of three paths. In picked-tracking mode it filters the picked batches in memory
     * and sends no request. In offline mode it queries the local batches table and hands the
     * result to the model. Otherwise it builds a query string, sends request 514 and shows
     * progress.
     */
    fun loadBatches(searchText: String?) {
        if (presenter.isPickedTracking) {
            // Example: picked numbers B10, B101 and B2, search "B10", with B10's id already
            // selected. The list is [B101], and shouldClearList is true because the exact match is
            // already selected.
            if (StringUtils.schScanToNumber(searchText)) {
                val batchDetails = presenter.pickedBatches?.find { it.batch_number == searchText }
                val isSelectedBatchScan =
                    batchDetails?.batch_id?.let { presenter.selectedBatchIds?.contains(it) } == true
                presenter.mView?.also { view ->
                    val searchStr = searchText ?: ""
                    val filteredList = presenter.pickedBatches?.filter {
                        // If selectedBatchIds is null, the == true test fails, so no batch passes
                        // and an empty list is shown.
                        it.batch_number?.contains(searchStr) == true &&
                        presenter.selectedBatchIds?.none { id -> id == it.batch_id } == true
                    }?.let { ArrayList(it) }
                    view.showBatches(filteredList, searchText, isSelectedBatchScan)
                }
            } else {
                // Picked batches that are not selected yet
                val filteredList = presenter.pickedBatches?.filter {
                    // As above, a null selectedBatchIds filters out every picked batch; a null
                    // pickedBatches gives a null list.
                    presenter.selectedBatchIds?.none { id -> id == it.batch_id } == true
                }?.let { ArrayList(it) }
                presenter.mView?.showBatches(filteredList, searchText, false)
            }
        } else {
            // Local fetch
            if (presenter.shouldFetchFromOffline) {
                val dbCriteriaMap: HashMap<String, String?> = HashMap()
                dbCriteriaMap["item_id"] = presenter.itemId
                dbCriteriaMap[AppConstants.searchQueryKey] = searchText

                val resultList = presenter.mDataBaseAccessor!!.getObjectArrayFromDB(
                    "batches",
                    null, null, null, null, null,
                    dbCriteriaMap
                )

                presenter.onBatchListFetched(searchText, resultList as ArrayList<BatchDetails?>?)
                // Returns so the network request below is not also sent.
                return
            }

            val uri = StringBuilder()

            searchText?.also {
                // Only the search text is URL-encoded; the other values are appended raw.
                uri.append("&search_text=" + URLEncoder.encode(it, "UTF-8"))
            }

            uri.append("&item_id=").append(presenter.itemId)

            // The location is omitted when empty batches are included. Example: warehouse W1 with
            // includeEmptyBatches false adds the location key with the value W1.
            if (presenter.warehouseId?.isNotBlank() == true && !presenter.includeEmptyBatches) {
                uri.append("&" + LocationIdHelper.getLocationOrWarehouseIdKey() + "=" + presenter.warehouseId)
            }

            if (presenter.storageId?.isNotBlank() == true) {
                uri.append("&storage_id=").append(presenter.storageId)
            }

            // Requires both the app-level unit-conversion setting and an id that passes
            // schScanToNumber.
            if (presenter.isUnitConversionEnabled && StringUtils.schScanToNumber(presenter.unitConversionId)) {
                uri.append("&unit_conversion_id=").append(presenter.unitConversionId)
            }

            // Example: search "A B", item I1, no warehouse or storage gives
            // "&search_text=A+B&item_id=I1&include_empty_batches=false&formatneeded=true".
            val endpoint = uri.append("&include_empty_batches=").append(presenter.includeEmptyBatches).append("&formatneeded=true").toString()

            val map = HashMap<String, String?>().apply {
                put(AppConstants.searchQueryKey, searchText)
            }

            ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 514, additionalParams = endpoint, dataHash = map)

            // Progress is only turned on here; it is not hidden anywhere in this class.
            presenter.mView?.showProgressBar(true)
        }
    }

    /**
     * After the item's unit changed to [unit]: refetches the selected batches' details (request
     * 549) for the item, its warehouse and unit conversion; progress shows until they are back.
     */
    fun getBatchDetailResponse(unit: String?) {
        val builder = StringBuilder()
        builder.append("&item_id=").append(presenter.itemId)
        // Unlike loadBatches, the warehouse is sent whatever includeEmptyBatches is, and the
        // unit-conversion id only has to be non-empty.
        if (!presenter.warehouseId.isNullOrBlank()) {
            builder.append("&" + LocationIdHelper.getLocationOrWarehouseIdKey() + "=" + presenter.warehouseId)
        }
        if (StringUtils.isNotEmpty(presenter.unitConversionId)) {
            builder.append("&unit_conversion_id=").append(presenter.unitConversionId)
        }
        val requestParams = builder
            .append("&batch_ids=" + presenter.selectedBatchIds.orEmpty().joinToString(","))
            .append("&formatneeded=true")
            .toString()
        val dataHash = HashMap<String, Any?>()
        dataHash["item_unit"] = unit
        presenter.mAPIRequestController.sendRequest(549, additionalParams = requestParams, dataHash = dataHash)
        presenter.mView?.showProgressBar(true)
    }

    fun initBarcodeScanner() {
        // Repeated calls reuse one handler; with no launcher no scanner is made, and the listener
        // line below does nothing.
        if (barcodeScanner == null && resultLauncher != null) {
            barcodeScanner = BarcodeScanHandler(fragment, resultLauncher)
        }
        barcodeScanner?.resultListener = BatchSelectionScanListener(this)
    }

    /**
     * Needs an exact match on the batch number or external batch number, unlike the substring
     * filter used for picked-batch scans.
     */
    fun isBatchMatching(batch: BatchDetails, query: String?): Boolean {
        return StringUtils.schScanToNumber(query) &&
            (batch.batch_number == query || batch.external_batch_number == query)
    }
}
