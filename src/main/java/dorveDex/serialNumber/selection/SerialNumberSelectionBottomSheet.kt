/*
 * Lets the user pick serial numbers for one item, either by tapping, by typing a search or by
 * scanning a barcode, and counts the picks against a required quantity. onViewCreated reads the
 * fragment arguments into fields, builds a SerialNumberSelectionPresenter once, wires the search,
 * scan, save and select-all controls, and starts the first load. The presenter answers through
 * onSerialNumbersLoaded, setProgressVisible and onBarcodeScanned. processSerialNumbers then
 * decides whether a single result is auto-selected and redraws the list or the empty state.
 * saveSelection writes the picks into the arguments bundle, sends that bundle as the
 * "select_serial_number_request" fragment result, and dismisses the sheet.
 */
package dorveDex.serialNumber.selection

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.q1_2
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.databinding.BaseTrackingSearchBinding
import app.einvoice.TrackingHelper
import app.insets.WindowInsetsHelper
import bin.preference.PreferredBinDetails
import com.zoho.erp.retail.R
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.base.BottomSheetMode
import com.zoho.invoice.common.CustomSearchLayout
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.StringUtils.isNotEmpty
import com.zoho.invoice.util.StringUtils.serializable
import inventory.SerialNumberHelper
import aldavik.ui.SerialNumberAdapter
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.abs

/**
 * Picks are held in two lists. initialSerialNumbers comes from the arguments and is never changed
 * here, while serialNumbers grows during this session. getSelectedCount adds both lists, so every
 * quantity check and counter also counts the earlier selection.
 */
class SerialNumberSelectionBottomSheet : AdaptiveDialogFragment(),
    SerialNumberSelectionPresenter.SelectionView {

    var binding: BaseTrackingSearchBinding? = null
    var presenter: SerialNumberSelectionPresenter? = null
    /**
     * Read from the "serial_numbers" argument. It is handed to the presenter before every search
     * and before a barcode scan starts.
     */
    var initialSerialNumbers: ArrayList<String>? = null
    /**
     * Set only for the "moveorders" module, where it holds the serial numbers of all passed
     * storages flattened into one list. It is passed to SerialNumberHelper.addSerialNumber on each
     * auto-selection.
     */
    var sourceBinSerialNumbers: ArrayList<String>? = null

    var itemDetails: ItemsList? = null
    var unitConversions: UnitConversions? = null
    /**
     * Read in processSerialNumbers. There it lets a single result be selected without an exact
     * text match, and it chooses the tracking event name. Every branch that selects nothing sets
     * it back to false.
     */
    var isFromBarcode = false
    var isStorageLocationEnabled = false
    /**
     * While true, setProgressVisible uses the full-screen progress view instead of the search bar
     * spinner. The first progress callback clears it.
     */
    var searchPending = false
    /**
     * Stored as "" rather than null when the argument is missing, so checks use isNullOrEmpty. The
     * values compared in this file are "returnable" and "picked".
     */
    var restrictedSerialMode: String? = null
    var restrictedSerialNumbers: ArrayList<String>? = null
    var preferredBin: PreferredBinDetails? = null
    var serialNumbers = ArrayList<String>()
    /**
     * Stays 1 unless isTotalQtyRestricted is true. The argument is a double cut down by toInt, so
     * 2.7 becomes 2.
     */
    var totalQuantityRequired = 1
    /**
     * Per-storage split of the picks, updated together with serialNumbers by
     * SerialNumberHelper.addSerialNumber. It is saved and restored with serialNumbers and returned
     * on save.
     */
    var storages: ArrayList<StorageDetails>? = ArrayList()
    var module = ""
    var isTotalQtyRestricted = true
    override val bottomSheetMode: BottomSheetMode = BottomSheetMode.LOCK_EXPANDED
    /**
     * Declared as a field initializer because registerForActivityResult has to run before the
     * fragment starts. The scan activity's result data goes to the presenter's barcode scanner.
     */
    val selectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter?.barcodeScanner?.handleScanResult(result.data)
        }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Forwards network errors to the hosting activity.
     */
    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseTrackingSearchBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * The binding is dropped first, and the view is then detached from the presenter's selection
     * part so that no callback reaches a destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        presenter?.selectionPresenter?.detachView()
        super.onDestroyView()
    }

    /**
     * Saves the scanner state and both selection lists so that onViewCreated can restore them
     * after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter?.barcodeScanner?.saveState(outState)
        outState.putSerializable("serial_numbers", serialNumbers)
        outState.putSerializable("storages", storages)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the scan activity. Removing the argument
        // below means the automatic scan starts only once.
        isFromBarcode = arguments?.getBoolean("isFromBarcode") == true
        if (isFromBarcode) {
            presenter?.setSelectedSerialNumbers(initialSerialNumbers)
            presenter?.barcodeScanner?.startScan()
            arguments?.remove("isFromBarcode")
        }
        // The toolbar card stays hidden until setProgressVisible(false) shows it after the first
        // load.
        updateToolBarStyleDefault(this, binding, binding?.filterToolbar?.cardView, View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.barcodeScanner?.root?.let { WindowInsetsHelper.applyInsets(it, 13, false) }
        // Not cancelable, so the sheet closes only through save, select-all or the exit
        // confirmation.
        isCancelable = false

        initialSerialNumbers = arguments?.serializable("serial_numbers")
        // Bundle.getDouble returns 0.0 for a missing key, so the fallback of 1 applies only when
        // there are no arguments at all.
        isTotalQtyRestricted = arguments?.getBoolean("is_total_qty_restriction_needed", true) ?: true
        if (isTotalQtyRestricted) {
            totalQuantityRequired = arguments?.getDouble("total_quantity_required")?.toInt() ?: 1
        }
        unitConversions = arguments?.serializable("unit_conversion_obj")
        itemDetails = arguments?.serializable("item_details")
        isStorageLocationEnabled = arguments?.getBoolean("is_storage_location_enabled") ?: false
        module = arguments?.getString("module").orEmpty()
        // orEmpty turns a missing mode into "", which makes the later isNullOrEmpty checks false.
        restrictedSerialMode = arguments?.getString("restricted_serial_mode").orEmpty()
        if (!restrictedSerialMode.isNullOrEmpty()) {
            restrictedSerialNumbers = arguments?.serializable("restricted_serial_numbers")
        }
        // Passed storages are appended to the initial empty list, not swapped in.
        val storageList = arguments?.serializable<ArrayList<StorageDetails>>("storages")
        if (storageList != null) {
            storages?.addAll(storageList)
        }

        sourceBinSerialNumbers = if (module == "moveorders") {
            ArrayList(storages?.flatMap { it?.serial_numbers ?: emptyList() } ?: emptyList())
        } else null

        val prefBinId = arguments?.getString("preferred_bin_id")
        val prefBinName = arguments?.getString("preferred_bin_name")
        // The chip appears only when a preferred bin id is given. Each tap flips
        // prefBinFilterSelected (a null value counts as true, so it becomes false), restyles the
        // chip and reloads with the current search text.
        if (isNotEmpty(prefBinId)) {
            preferredBin = PreferredBinDetails(prefBinId, prefBinName)
            binding?.selectedFilter?.chipView?.visibility = View.VISIBLE
            binding?.selectedFilter?.filterLabel?.text = prefBinName
            binding?.selectedFilter?.chipView?.setOnClickListener {
                preferredBin?.prefBinFilterSelected = !(preferredBin?.prefBinFilterSelected ?: true)
                updatePreferredBinView()
                loadSerialNumbers(binding?.searchLayout?.getSearchText())
            }

            updatePreferredBinView()
        } else {
            binding?.selectedFilter?.chipView?.visibility = View.GONE
        }

        // After recreation, the saved lists win over the ones just read. storages is replaced
        // outright and may become null.
        if (savedInstanceState != null) {
            serialNumbers =
                savedInstanceState.serializable<ArrayList<String>>("serial_numbers")
                    ?: arrayListOf()
            storages = savedInstanceState.serializable("storages")
        }

        // The presenter is built only when absent. storage_id comes from getStorageId, so a
        // preferred bin whose filter is already selected takes the place of the storage_id
        // argument.
        if (presenter == null) {

            val bundle = bundleOf(
                "item_id" to itemDetails?.item_id,
                "warehouse_id" to arguments?.getString("warehouse_id"),
                "storage_id" to getStorageId(),
                "shouldFetchDataFromOffline" to arguments?.getBoolean("shouldFetchDataFromOffline")
            )

            if (!restrictedSerialMode.isNullOrEmpty()) {
                bundle.apply {
                    putString("restricted_serial_mode", restrictedSerialMode)
                    putSerializable("restricted_serial_numbers", restrictedSerialNumbers)
                }
            }

            // Move orders also forward the source-bin serial numbers and the module name to the
            // presenter.
            if (module == "moveorders") {
                bundle.apply {
                    putSerializable("source_bin_serial_numbers", arguments?.serializable<Serializable>("source_bin_serial_numbers"))
                    putString("module", module)
                }
            }
            presenter = SerialNumberSelectionPresenter(this, bundle, selectLauncher)
        }

        // The fragment reference is reset on every view creation. After recreation the scanner is
        // set up again and its saved state restored.
        presenter?.fragment = this
        if (presenter != null && savedInstanceState != null) {
            presenter?.setupBarcodeScanner()
            presenter?.barcodeScanner?.restoreState(savedInstanceState)
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)

        binding?.itemDetails = itemDetails
        binding?.totalQuantity = totalQuantityRequired.toString()
        binding?.unitConversions = unitConversions
        binding?.showSearch = true
        binding?.unitBinding?.setTotalQtyRestricted(isTotalQtyRestricted)
        binding?.warehouse = arguments?.getString("warehouse")
        binding?.module = module
        binding?.stockAvailable = arguments?.getString("stock_available_in_source_storage")

        // When a storage name is given, the hint is swapped for a storage label. "returnable"
        // pairs the storage string with ": ", and every other mode pairs the source storage string
        // with " ".
        val storageName = arguments?.getString("storage_name")
        if (isNotEmpty(storageName)) {
            binding?.filterToolbar?.selectHintText?.visibility = View.GONE
            binding?.filterToolbar?.storageContainer?.visibility = View.VISIBLE

            val storageText: String
            val storageLabelText: String

            if (restrictedSerialMode == "returnable") {
                storageText = getString(R.string.zb_storage)
                storageLabelText = ": "
            } else {
                storageText = getString(R.string.zb_source_storage)
                storageLabelText = " "
            }

            binding?.filterToolbar?.storageLabel?.text = q1_2.e(storageText, storageLabelText)
            binding?.filterToolbar?.storageNameText?.text = storageName
            binding?.filterToolbar?.selectSerialText?.text = getString(R.string.zb_select_serial_number)

        } else {
            // Without a storage name, move and transfer orders ask for source serial numbers, and
            // other modules use the plain prompt.
            val selectHintText = if (module == "moveorders" || module == "transfer_orders") {
                getString(R.string.zb_select_source_serial_numbers)
            } else {
                getString(R.string.zb_select_serial_number)
            }
            binding?.filterToolbar?.selectHintText?.text = selectHintText
        }

        // Counters are drawn before the list loads, because the initial selection already counts.
        updateCountDisplay()
        // Select-all is offered only when every restricted serial number is required
        binding?.filterToolbar?.selectAllView?.visibility = when {
            !restrictedSerialMode.isNullOrEmpty() && restrictedSerialNumbers?.size == totalQuantityRequired -> View.VISIBLE
            else -> View.GONE
        }


        // A query passed in the arguments fills the search box. If a matching list was passed too,
        // it is processed without a load, with isPreSelected false. Removing both arguments makes
        // any later view creation run the plain full load.
        val queryFromArgs = arguments?.getString(AppConstants.searchQueryKey)
        if (isNotEmpty(queryFromArgs)) {
            binding?.searchLayout?.setSearchText(queryFromArgs, false)
            val serialNumbers = arguments?.serializable<ArrayList<SerialNumberDetails>>("serial_number_list")
            if (serialNumbers != null) {
                processSerialNumbers(serialNumbers, queryFromArgs, false)
            } else {
                searchPending = true
                loadSerialNumbers(queryFromArgs)
            }
            arguments?.remove(AppConstants.searchQueryKey)
            arguments?.remove("serial_number_list")
        } else {
            searchPending = true
            loadSerialNumbers(null)
        }

        // A plain save passes false as the select-all flag.
        binding?.filterToolbar?.saveButton?.setOnClickListener { saveSelection(false) }
        // A cleared search loads the whole list, as with no query.
        binding?.searchLayout?.setOnSearchTextChanged(
            { newQry -> if (newQry.isEmpty()) loadSerialNumbers(null) else SerialNumberSearchAction(this).invoke(newQry) },
            !restrictedSerialMode.isNullOrEmpty()
        )
        // The search bar's barcode icon sends the initial selection again, then starts the scanner.
        binding?.searchLayout?.setBarcodeClickListener(SerialNumberScanAction(this))
        // Starts the scanner directly, without resending the initial selection.
        binding?.barcodeScanner?.scanButton?.setOnClickListener {
            presenter?.barcodeScanner?.startScan()
        }

        // In restricted mode this always saves with the select-all flag. Otherwise it saves only
        // while fewer than the required quantity are picked and just dismisses once the quota is
        // met. The view itself is visible only in restricted mode.
        binding?.filterToolbar?.selectAllView?.setOnClickListener {
            when {
                !restrictedSerialMode.isNullOrEmpty() -> saveSelection(true)
                getSelectedCount() < totalQuantityRequired -> saveSelection(true)
                else -> dismiss()
            }
        }
    }

    /**
     * Presenter callback. isFreeTextEnabled arrives as processSerialNumbers' isPreSelected, which
     * only changes the empty-state message.
     */
    override fun onSerialNumbersLoaded(
        serialNumbers: ArrayList<SerialNumberDetails>?,
        searchText: String?,
        isFreeTextEnabled: Boolean
    ) {
        processSerialNumbers(serialNumbers!!, searchText, isFreeTextEnabled)
    }

    /**
     * The when takes the first matching case. An auto-selection needs exactly one result that
     * either came from a barcode or exactly equals the search text. It must also not already be in
     * serialNumbers (initialSerialNumbers is not checked) and must not exceed the quota. Example:
     * 3 required, 1 initial and 2 session picks gives a count of 3, so 3 <= 3 shows the limit
     * dialog and adds nothing.
     */
    fun processSerialNumbers(
        serialNumbers: ArrayList<SerialNumberDetails>,
        searchText: String?,
        isPreSelected: Boolean
    ) {

        // A single match is auto-selected when it came from a barcode or matches the search text exactly
        val isSelectionDone = when {
            serialNumbers.size != 1 -> false.also { isFromBarcode = false }
            !isFromBarcode && (presenter == null || !(isNotEmpty(searchText) && serialNumbers[0].serialnumber == searchText)) -> {
                isFromBarcode = false
                false
            }
            this.serialNumbers.contains(serialNumbers[0].serialnumber) -> false.also {
                isFromBarcode = false
            }
            // The quota check is skipped for putaways, move orders and unrestricted totals, which
            // may go over the required quantity.
            totalQuantityRequired <= getSelectedCount() && module != "putaways" && module != "moveorders" && isTotalQtyRestricted -> {
                val errorText = getString(
                    R.string.zb_max_number_of_selection_reached_error,
                    StringUtils.formatNumber(totalQuantityRequired)
                )

                val alertDialog =
                    AlertDialog.Builder(mActivity).setMessage(errorText.orEmpty()).create()
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                // If the activity window is already gone, show throws BadTokenException, which is
                // caught so the sheet carries on.
                try {
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }

                isFromBarcode = false
                false
            }

            else -> {
                // The pick is added both to the session list and to the storages split, then the
                // counters are redrawn before the list is rebuilt below.
                serialNumbers[0].serialnumber?.let {
                    this.serialNumbers.add(
                        it
                    )
                }
                SerialNumberHelper.addSerialNumber(isStorageLocationEnabled, storages, serialNumbers[0], sourceBinSerialNumbers)
                updateCountDisplay()
                TrackingHelper.sendTrackingSelectionEvent(
                    if (isFromBarcode) "serial_number_added_using_list_barcode" else "serial_number_selected_using_external_scanner",
                    "serial_numbers",
                    restrictedSerialMode
                )
                true
            }
        }

        // The empty-state message is chosen in order. An already-selected search comes first, then
        // the returnable and picked modes, then a generic no-result text.
        if (serialNumbers.isEmpty()) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.emptyState?.root?.visibility = View.VISIBLE
            binding?.emptyState?.image?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ic_common_empty_state
                )
            )
            binding?.emptyState?.messageText?.text = when {
                isNotEmpty(searchText) && isPreSelected -> {
                    getString(R.string.zom_serial_number_already_selected, searchText)
                }

                restrictedSerialMode == "returnable" -> {
                    getString(R.string.zom_no_returnable_serial_numbers_found)
                }

                restrictedSerialMode == "picked" -> {
                    getString(R.string.zb_no_picked_serial_numbers_found)
                }

                else -> {
                    getString(R.string.no_result_found)
                }
            }
        } else {
            // The adapter gets the live session list, the quota and whether a pick was just made,
            // and reports back through this fragment as its listener.
            val adapter = SerialNumberAdapter(
                serialNumbers, this.serialNumbers,
                mActivity,
                module ?: "", totalQuantityRequired, isSelectionDone, isTotalQtyRestricted
            )
            adapter.listener = this
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.emptyState?.root?.visibility = View.GONE
        }
    }

    /**
     * The scanned code is written into the search field with skipDebounce set. The flag lets
     * processSerialNumbers select a single result even when it does not match the text exactly.
     */
    override fun onBarcodeScanned(barcode: String?) {
        isFromBarcode = true
        binding?.searchLayout?.let {
            it.skipDebounce = true
            it.binding.searchText.setText(barcode)
        }
    }

    /**
     * The full-screen progress is used for a pending initial or chip load, while it is already
     * showing, or when the preferred bin asks for it. Otherwise only the search bar spinner runs.
     * Both flags are cleared afterwards, so later searches use the inline spinner.
     */
    override fun setProgressVisible(isProgressVisible: Boolean) {
        if (searchPending || binding?.progressBar?.progressView?.visibility == View.VISIBLE || preferredBin?.showProgress == true) {
            isProgressVisible.let {
                if (it) {
                    binding?.progressBar?.progressView?.visibility = View.VISIBLE
                    binding?.coordinatorLayout?.visibility = View.GONE
                    binding?.barcodeScanner?.root?.visibility = View.GONE
                } else {
                    binding?.progressBar?.progressView?.visibility = View.GONE
                    binding?.coordinatorLayout?.visibility = View.VISIBLE
                    binding?.barcodeScanner?.root?.visibility = View.VISIBLE
                    // The toolbar card is shown in a post, so it is restyled after the list has
                    // become visible.
                    binding?.recyclerView?.post {
                        updateToolBarStyleDefault(this, binding, binding?.filterToolbar?.cardView, View.VISIBLE)
                    }
                }
            }
            searchPending = false
            preferredBin?.showProgress = false

        } else {
            binding?.searchLayout?.setSearchLoading(
                isProgressVisible
            )
        }
    }

    override fun onBackPressed() {
        showExitConfirmation()
    }

    /**
     * The title is left blank. "Leave" dismisses without sending a result, and "Stay" only closes
     * the dialog.
     */
    fun showExitConfirmation() {
        DialogUtils.showAlertDialogWithResIds(
            mActivity,
            "",
            getString(R.string.zb_exit_confirmation_message),
            R.string.zb_leave,
            R.string.zb_stay,
            DialogInterface.OnClickListener { _, _ ->
                dismiss()
            },
            null
        )
    }

    /**
     * Unlimited modes show the plain total. Otherwise, with 5 required, 7 picked gives remainCount
     * -2 and shows an excess of 2, while 3 picked shows 2 remaining.
     */
    fun updateCountDisplay() {
        val selectedCount = getSelectedCount()
        val remainCount = totalQuantityRequired - selectedCount
        if (module == "putaways" || module == "moveorders" || !isTotalQtyRestricted) {
            binding?.barcodeScanner?.unlimitedView?.visibility = View.VISIBLE
            binding?.barcodeScanner?.excessView?.visibility = View.GONE
            binding?.barcodeScanner?.remainingView?.visibility = View.GONE

            binding?.barcodeScanner?.totalCountText?.text =
                StringUtils.formatNumber(abs(selectedCount))

        } else if (remainCount < 0) {
            binding?.barcodeScanner?.excessView?.visibility = View.VISIBLE
            binding?.barcodeScanner?.remainingView?.visibility = View.GONE

            binding?.barcodeScanner?.excessCountText?.text =
                StringUtils.formatNumber(abs(remainCount))
        } else {
            binding?.barcodeScanner?.excessView?.visibility = View.GONE
            binding?.barcodeScanner?.remainingView?.visibility = View.VISIBLE

            binding?.barcodeScanner?.remainingCountText?.text =
                StringUtils.formatNumber(remainCount)
        }
    }

    /**
     * Duplicates between the two lists are not removed here, so they count twice.
     */
    fun getSelectedCount(): Int = serialNumbers.size + (initialSerialNumbers?.size ?: 0)

    /**
     * Sends the initial selection to the presenter before each search. A null query loads the full
     * list.
     */
    fun loadSerialNumbers(query: String?) {
        presenter?.setSelectedSerialNumbers(initialSerialNumbers)
        presenter?.searchSerialNumbers(query)
    }

    /**
     * For an inventory product with a unit conversion, a count that TrackingHelper reports as not
     * a multiple of the conversion rate shows the mismatch dialog and returns without saving.
     * Otherwise the arguments bundle itself is filled and returned, so the result also carries
     * every original argument. Its "serial_numbers" now holds only the session picks. With no
     * arguments, nothing is sent and the sheet stays open.
     */
    fun saveSelection(isSelectAll: Boolean) {
        if (AppUtils.isInventoryProduct(AppUtils.getProductType(mActivity)) &&
            isNotEmpty(unitConversions?.unit_conversion_id) && TrackingHelper.isQuantityNotMultiple(
                getSelectedCount(), unitConversions?.conversion_rate
            )
        ) {
            unitConversions?.let {
                val alertDialog =
                    AlertDialog.Builder(mActivity).setMessage(TrackingHelper.getUnitMismatchMessage(
                            mActivity,
                            it
                        )).create()
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
            return
        }
        val bundle = arguments
        if (bundle != null) {
            bundle.apply {
                putSerializable( "serial_numbers",serialNumbers)
                putSerializable( "storages",storages)
                putBoolean( "select_all_serial_number",isSelectAll)
            }
            TrackingHelper.sendTrackingSelectionEvent(
                "serial_number_list_save_click",
                "serial_numbers",
                restrictedSerialMode
            )
            parentFragmentManager.setFragmentResult("select_serial_number_request", bundle)
            dismiss()
        }
    }

    /**
     * The preferred bin id is used only while its filter is selected and the id is non-empty;
     * otherwise the storage_id argument is used. It is read only when the presenter bundle is
     * built.
     */
    fun getStorageId(): String? {
        return if (preferredBin?.prefBinFilterSelected == true && isNotEmpty(preferredBin?.binId)) {
            preferredBin?.binId
        } else {
            arguments?.getString("storage_id")
        }
    }

    /**
     * The chip background and filter icon both follow prefBinFilterSelected, and a null value
     * shows the chip as unselected.
     */
    fun updatePreferredBinView() {
        val drawableRes = if (preferredBin?.prefBinFilterSelected == true)
            R.drawable.ic_zb_assembly_item_bg
        else
            R.drawable.zb_group_unselected_chip_bg

        binding?.selectedFilter?.chipView?.background =
            ContextCompat.getDrawable(mActivity, drawableRes)

        binding?.selectedFilter?.filterIcon?.visibility =
            if (preferredBin?.prefBinFilterSelected == true) View.VISIBLE else View.GONE
    }
    /**
     * Styles the filter toolbar with the sheet's default look and shows or hides its card
     * ([visibility]: hidden while the list first loads, shown once it has loaded).
     */
    private fun updateToolBarStyleDefault(
        fragment: AdaptiveDialogFragment,
        binding: androidx.viewbinding.ViewBinding?,
        cardView: com.google.android.material.card.MaterialCardView?,
        visibility: Int
    ) {
        fragment.updateToolBarStyle(binding, cardView)
        cardView?.visibility = visibility
    }
}
