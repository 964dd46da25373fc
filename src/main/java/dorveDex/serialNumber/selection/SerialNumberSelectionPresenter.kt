/*
 * Lets the user pick serial numbers for one item. Settings come from the Fragment bundle, and the
 * search and results are routed between that fragment and a SerialNumberListPresenter. The
 * constructor fills the list presenter, attaches this object as its view and prepares the barcode
 * scanner. searchSerialNumbers either filters a restricted list in memory, queries the local
 * database or sends a tagged GET request. Results, errors and progress are relayed to the
 * `fragment` property as a SelectionView, and stopScan cancels the tagged lookup.
 */
package dorveDex.serialNumber.selection

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.constants.AppConstants
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.common.barcodeScan.ScanToggleController
import com.zoho.invoice.handler.common.BaseHandler
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.util.LocationIdHelper
import database.DatabaseAccessor
import java.net.URLEncoder
import aldavik.ui.SerialNumberListPresenter
import aldavik.SerialNumberSelectionView

class SerialNumberSelectionPresenter(fragment: Fragment,bundle: Bundle?, val barcodeLauncher: ActivityResultLauncher<Intent>?) : BaseHandler(fragment), SerialNumberSelectionView{

    val selectionPresenter: SerialNumberListPresenter
    /**
     * This is separate from the constructor's fragment and starts null. Every relay to the UI
     * reads this property, so results, errors and scans are dropped until a caller assigns it.
     */
    var fragment: Fragment? = null
    var barcodeScanner: BarcodeScanHandler? = null

    init {
        val appContext = context.applicationContext
        val requestController = ZIApiController(appContext)
        val accessor = DatabaseAccessor(context.applicationContext)
        selectionPresenter = SerialNumberListPresenter()
        with(selectionPresenter) {
            selectedSerialNumbers = ArrayList()
            serialNumberDetails = ArrayList()
            mAPIRequestController = requestController
            // Responses go to the list presenter, which reports back through the view attached
            // below.
            mAPIRequestController.setNetworkCallback(this)
            mDataBaseAccessor = accessor
            itemId = bundle?.getString("item_id")
            locationId = bundle?.getString("warehouse_id")
            binId = bundle?.getString("storage_id")
            // The restricted mode is empty when absent. It becomes searchKey, and a non-empty
            // searchKey switches searches to the in-memory filter over existingSerialNumbers.
            val restrictedMode = bundle?.getString("restricted_serial_mode").orEmpty()
            searchKey = restrictedMode
            if (restrictedMode.isNotEmpty()) {
                existingSerialNumbers = if (bundle != null) {
                    // From API 33 the typed getSerializable is used. Older versions use a safe
                    // cast that yields null when the stored value is not an ArrayList.
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("restricted_serial_numbers", ArrayList::class.java) as ArrayList<String>?
                    } else {
                        bundle.getSerializable("restricted_serial_numbers") as? ArrayList<String>
                    }
                } else {
                    null
                }
            }
            singleSelection = bundle?.getBoolean("is_exact_match_required",false) ?: false
            moduleName = bundle?.getString("module")
            val sourceBinSerialNumbers = if (bundle != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("source_bin_serial_numbers", ArrayList::class.java) as ArrayList<SerialNumberDetails>?
                } else {
                    bundle.getSerializable("source_bin_serial_numbers") as? ArrayList<SerialNumberDetails>
                }
            } else {
                null
            }
            // This replaces the empty list set above, falling back to an empty list when the
            // bundle lacks source-bin numbers.
            serialNumberDetails = sourceBinSerialNumbers ?: ArrayList()
            // When true, unrestricted searches read the local database instead of the network.
            multiSelection = bundle?.getBoolean("shouldFetchDataFromOffline",false) ?:false
        }
        // After this, the list presenter's mView is this object, so its callbacks reach the
        // overrides below.
        selectionPresenter.attachView(this)

        // This runs last so that the listener it installs refers to a fully set-up presenter.
        setupBarcodeScanner()
    }

    fun searchSerialNumbers(searchText: String?) {
        with(selectionPresenter) {
            if (searchKey.isNullOrEmpty()) {
                if (multiSelection) {
                    // For example, item "42" and text "AB" query the serial_numbers table with
                    // both values. The rows go to filterSerialNumbers, and the return skips the
                    // network request.
                    val selectionQueryMap = hashMapOf("item_id" to itemId, AppConstants.searchQueryKey to searchText)
                    val serialNumberList = mDataBaseAccessor.getObjectArrayFromDB("serial_numbers", null, null, null, null, null, selectionQueryMap)
                    filterSerialNumbers(searchText, serialNumberList as ArrayList<SerialNumberDetails>?)
                    return
                }
                // For example, text "A B", item 7, location "3" and a blank bin give
                // "&search_text=A+B&item_id=7&<location key>=3&formatneeded=true". A null search
                // text omits the search part entirely.
                val sb = StringBuilder()
                if (searchText != null) {
                    sb.append("&search_text=" + URLEncoder.encode(searchText, "UTF-8"))
                }
                val urlString = StringBuilder()
                urlString.append("&item_id=$itemId")
                if (locationId?.isNotBlank() == true) {
                    urlString.append("&${LocationIdHelper.getLocationOrWarehouseIdKey()}=$locationId")
                }
                if (binId?.isNotBlank() == true) {
                    urlString.append("&storage_id=$binId")
                }
                urlString.append("&formatneeded=true")
                sb.append(urlString.toString())

                val headerMap = HashMap<String, String?>()
                headerMap[AppConstants.searchQueryKey] = searchText

                // Sent under its own tag: the handle stopScan cancels it by.
                lookupRequestTag = SERIAL_LOOKUP_REQUEST_TAG
                mAPIRequestController.sendGETRequest(85, additionalParams = sb.toString(), requestTag = lookupRequestTag, dataHash = headerMap)
                mView?.showProgressBar(true)

            } else {
                // Whether the exact text is already selected is passed on as
                // shouldRemoveSerialNumber.
                val isSelected = selectedSerialNumbers.contains(searchText)
                // This keeps substring matches that are not already selected, and a null text
                // matches everything. For example, existing ["SN1","SN12","X9"] with ["SN1"]
                // selected and text "SN1" yields ["SN12"] and true.
                val filteredList = (existingSerialNumbers ?: emptyList()).filter {
                    it.contains(searchText.orEmpty()) && !selectedSerialNumbers.contains(it)
                }.map {
                    SerialNumberDetails().apply { serialnumber = it }
                }
                mView?.onSerialNumbersLoaded(filteredList as ArrayList<SerialNumberDetails>, searchText, isSelected)
            }
        }
    }

    /** The tag of the serial-number lookup in flight, null when none is running. */
    private var lookupRequestTag: String? = null

    /**
     * Stops the running scan: the in-place scanner stops reading and the lookup a scanned code
     * started is cancelled, so its answer never reaches the screen.
     */
    fun stopScan() {
        (barcodeScanner as? ScanToggleController)?.setScanEnabled(false)
        // Only requests under this tag are cancelled, and only if the app's request queue exists.
        // Clearing the tag stops a later call from cancelling again.
        lookupRequestTag?.let { BaseAppDelegate.instance?.requestQueue?.cancelAll(it) }
        lookupRequestTag = null
    }

    fun setSelectedSerialNumbers(list: ArrayList<String>?) {
        // A null list becomes empty, so the selection is never null.
        selectionPresenter.selectedSerialNumbers = list ?: ArrayList()
    }

     /**
      * The fragment must implement this contract. onBarcodeScanned defaults to doing nothing.
      */
     interface SelectionView {
        fun onSerialNumbersLoaded(serialNumbers: ArrayList<SerialNumberDetails>?, lastSearchString: String?, shouldRemoveSerialNumber: Boolean)
        fun handleNetworkError(identifier: Int, message: String?)
        fun setProgressVisible(shouldShow: Boolean)
        fun onBarcodeScanned(scanResult: String?) {}
    }

    override fun onSerialNumbersLoaded(serialNumbers: ArrayList<SerialNumberDetails>?, lastSearchString: String?, shouldRemoveSerialNumber: Boolean) {
        (fragment as SelectionView?)?.onSerialNumbersLoaded(serialNumbers, lastSearchString, shouldRemoveSerialNumber)
    }

    override fun handleNetworkError(identifier: Int, message: String?) {
        (fragment as SelectionView?)?.handleNetworkError(identifier, message)
    }

    /**
     * The list presenter's showProgressBar is mapped to the fragment's setProgressVisible.
     */
    override fun showProgressBar(shouldShow: Boolean) {
        (fragment as SelectionView?)?.setProgressVisible(shouldShow)
    }

    fun setupBarcodeScanner() {
        // An existing scanner is reused, and none is created without a launcher. The result
        // listener is reassigned on every call.
        if (barcodeScanner == null && barcodeLauncher != null) {
            barcodeScanner = BarcodeScanHandler(context, barcodeLauncher)
        }
        barcodeScanner?.resultListener = BarcodeResultListener(this)
    }

    companion object {
        private const val SERIAL_LOOKUP_REQUEST_TAG = "serial_number_selection_lookup"
    }
}
