/*
 * A screen for picking serial numbers for one item, by barcode scan or from a bottom-sheet list,
 * which hands the picks back to the calling activity. onViewCreated reads its settings from the
 * arguments, lets saved state override the two selection lists, and builds or reuses the
 * presenter. The presenter searches each scanned code and answers through onSerialNumbersLoaded.
 * The serialNumbers and storages lists are the shared state: scan matches, the bottom sheet's
 * fragment result and clear-all all change them, and each change ends with updateSelectionUi
 * redrawing the chips and the count summary. onSaveClicked checks the count and then finishes the
 * activity with RESULT_OK and both lists.
 */
package dorveDex.serialNumber.selection

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import serialnumber.ui.SerialNumberChipsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zoho.invoice.modules.payment.details.PaymentDetailsResultCallback2
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.SerialNumberSelectionLayoutBinding
import app.bottomsheet.BottomSheetFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.zoho.erp.retail.R
import com.zoho.finance.util.DialogUtils
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.insets.WindowInsetsHelper
import kotlin.math.abs
import app.einvoice.TrackingHelper
import inventory.SerialNumberHelper

class SerialNumberSelectionFragment : BaseFragment(), SerialNumberSelectionPresenter.SelectionView {

    /**
     * Cleared in onDestroyView, which is why every view access goes through a safe call.
     */
    var binding: SerialNumberSelectionLayoutBinding? = null
    /**
     * Storage entries that travel with the serial numbers. They are saved, cleared and replaced
     * together with serialNumbers and returned in the same intent.
     */
    var storages: ArrayList<StorageDetails>? = null
    /**
     * The current selection. It may stay null until a first match, the bottom sheet result or the
     * arguments give it a list.
     */
    var serialNumbers: ArrayList<String>? = null

    /**
     * Every serial number the line can take (what "select all" picks): the restricted list when
     * the sheet was opened with one, else the source bin's serial numbers; a new list each time.
     */
    val allSerialNumbers: ArrayList<String>?
        get() = presenter?.selectionPresenter?.let { list ->
            list.existingSerialNumbers?.let { ArrayList(it) }
                ?: list.serialNumberDetails.mapNotNullTo(ArrayList()) { it.serial_number ?: it.serialnumber }
        }
    var isStorageLocationEnabled = false
    @JvmField var presenter: SerialNumberSelectionPresenter? = null
    var itemDetails: ItemsList? = null
    var unitConversions: UnitConversions? = null
    var warehouseId: String? = null
    var module: String? = null
    var transactionType: String? = null // restricted serial mode, e.g. picked or returnable
    var restrictedSerialNumbers: ArrayList<String>? = null
    /**
     * Read from the arguments only while the restriction applies; it stays 1 when the restriction
     * is off.
     */
    var totalQuantityRequired: Int = 1
    var isTotalQtyRestrictionNeeded = true

    /**
     * Registered while the fragment is being constructed, as AndroidX requires before the fragment
     * is created. It is handed to the presenter when the presenter is built.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), @Suppress("UNCHECKED_CAST") (PaymentDetailsResultCallback2(this, 1) as ActivityResultCallback<ActivityResult>))

    /**
     * Branches on the number of matches for a search: zero shows an error sheet, exactly one is
     * added directly, and more opens the detail sheet so the user can choose.
     */
    override fun onSerialNumbersLoaded(details: ArrayList<SerialNumberDetails>?, searchQuery: String?, isAlreadySelected: Boolean) {
        when (details!!.size) {
            0 -> {
                // The title and text depend on whether the code matched something already in the
                // selection or nothing at all. Returnable mode gets its own not-found wording.
                val titleDescPair : Pair<String, String> = if (isAlreadySelected) {
                    getString(R.string.zom_serial_number_already_selected_title) to getString(R.string.zom_serial_number_already_selected, searchQuery)
                } else {
                    // The not-found tracking event fires only in this branch, never for the
                    // already-selected case.
                    TrackingHelper.sendTrackingSelectionEvent("serial_number_barcode_search_not_found", "serial_numbers", transactionType)
                    if (transactionType == "returnable") {
                        getString(R.string.zom_returnable_serial_not_found_title) to getString(R.string.zom_returnable_serial_number_not_found, searchQuery)
                    } else {
                        getString(R.string.zom_serial_number_not_found_title) to getString(R.string.zom_serial_number_not_found, searchQuery)
                    }
                }
                // BottomSheetFragment reads its title, description and button label from these
                // bundle keys.
                val list = listOf(Pair("title", titleDescPair.first),
                        Pair("description", titleDescPair.second),
                Pair("button_text", getString(R.string.button_ok)))
                (BottomSheetFragment()).apply { arguments = bundleOf(*list.toTypedArray()) }.show(childFragmentManager, "error_bottom_sheet")
            }
            1 -> {
                // The single match is added by its serialnumber field; the list is created first
                // if it was still null.
                val selectedDetail = details.getOrNull(0)
                serialNumbers = serialNumbers ?: arrayListOf()
                selectedDetail?.serialnumber?.let { serialNumbers?.add(it) }
                // Storage bookkeeping for the match goes through SerialNumberHelper, using the
                // same storages list that save returns.
                SerialNumberHelper.addSerialNumber(isStorageLocationEnabled, storages, selectedDetail, null)
                updateSelectionUi()
                TrackingHelper.sendTrackingSelectionEvent("serial_number_added_using_details_barcode", "serial_numbers", transactionType)
            }
            else -> {
                showTrackingDetails(searchQuery, details)
            }
        }
    }

    /**
     * Scanner buttons and progress views are swapped, so exactly one of each pair shows at a time.
     */
    override fun setProgressVisible(show: Boolean) {
        binding?.barcodeScanner?.setScannerVisibility(!show)
        binding?.secondaryBarcodeScanner?.setScannerVisibility(!show)
        binding?.let {
            with(it) {
                barcodeScanProgress?.isVisible = show
                secondaryBarcodeScanProgress?.isVisible = show
            }
        }
    }

    /**
     * Runs the checks in order (scan running, count, unit multiple) and stops at the first one
     * that fails. Only when all pass is the result set and the activity finished.
     */
    fun onSaveClicked() {
        if (checkScanInProgress()) return
        // The count is checked whenever the total restriction is on, or whenever nothing is
        // selected even with the restriction off.
        if (isTotalQtyRestrictionNeeded || serialNumbers.isNullOrEmpty()) {
            val isDorveDexOptionalAtFeatureLevel = arguments?.getBoolean("is_inventory_tracking_optional_at_feature_level", false) ?: false
            val totalQuantity: Double = totalQuantityRequired.toDouble()
            // Returns early when TrackingHelper's count check fails. The optional-tracking flag
            // lets it offer a forced save, and picked mode asks for the strict restriction.
            if (!TrackingHelper.validateSerialNumberCount(activity = mActivity, quantityRequired = totalQuantity, selectionCount = serialNumbers?.size, showForceSave = isDorveDexOptionalAtFeatureLevel, isRestrictionNeeded = transactionType == "picked")) return
        }
        // Applies only on tablet screens and only when a unit conversion id is present.
        if (AppUtils.isTablet(AppUtils.getScreenSize(mActivity)) && StringUtils.isValid(unitConversions?.unit_conversion_id)) {
            // With no selection the count passed is 0; the conversion rate comes from the same
            // conversion object.
            if (TrackingHelper.isQuantityNotMultiple(serialNumbers?.size ?: 0, unitConversions?.conversion_rate)) {
                unitConversions?.let {
                    // The dialog comes with its OK button.
                    val dialog = DialogUtils.createAlertDialog(mActivity, TrackingHelper.getUnitMismatchMessage(mActivity, it))
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The window is no longer valid, so the dialog is skipped
                    }
                }
                // Save stops here whether or not the dialog could be shown.
                return
            }
        }
        TrackingHelper.sendTrackingSelectionEvent("serial_number_details_save_click", "serial_numbers", transactionType)
        // The reply holds every original argument plus the final lists. The action value matches
        // the fragment-result key used by the detail sheet.
        val intent = Intent().apply {
            arguments?.let {  putExtras(it) }
            putExtra("serial_numbers", serialNumbers)
            putExtra("storages", storages)
            putExtra("action", "select_serial_number_request")
        }
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * Whether a scan is running is read only from the visibility of the progress views, so
     * setProgressVisible is the single source of this state.
     */
    fun checkScanInProgress(): Boolean {
        val isInProgress = (binding?.barcodeScanProgress?.isVisible == true) || (binding?.secondaryBarcodeScanProgress?.isVisible == true)
        if (isInProgress) {
            Toast.makeText(mActivity, getString(R.string.zb_barcode_scan_in_progress), Toast.LENGTH_SHORT).show()
        }
        return isInProgress
    }

    /**
     * Blocks opening the detail sheet once the selection already reaches the required total.
     * Example: 2 required and 2 selected gives 2 <= 2, so the dialog shows and the method returns
     * false. With the restriction off it always returns true.
     */
    fun validateMaxSelection(): Boolean {
        if (isTotalQtyRestrictionNeeded && totalQuantityRequired <= (serialNumbers?.size ?: 0)) {
            val errorMessage = getString(R.string.zb_max_number_of_selection_reached_error, StringUtils.formatCount(totalQuantityRequired))
            val dialog = AlertDialog.Builder(mActivity).setMessage(errorMessage).create()
            // -1 is AlertDialog's positive button slot.
            dialog.setButton(-1, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // The window is no longer valid, so the dialog is skipped
            }
            return false
        }
        return true
    }

    /**
     * Guards in order: a scan is running, the maximum is reached, or the sheet is already showing.
     * Any of these returns before any argument is written.
     */
    fun showTrackingDetails(searchQuery: String?, details: ArrayList<SerialNumberDetails>?) {
        if (checkScanInProgress()) return
        if (validateMaxSelection().not()) return
        if (childFragmentManager.findFragmentByTag("tracking_details_fragment")?.isVisible == true) {
            return
        }
        // The current selection and the search results are written into this fragment's own
        // arguments. That same bundle is then given to the sheet, so the sheet opens with the
        // latest state.
        arguments?.apply {
            putSerializable("serial_numbers", serialNumbers)
            putSerializable("storages", storages)
            putString(AppConstants.searchQueryKey, searchQuery)
            putSerializable("serial_number_list", details)
            putBoolean("is_total_qty_restriction_needed", isTotalQtyRestrictionNeeded)
        }
        SerialNumberSelectionBottomSheet().apply {
            arguments = this@SerialNumberSelectionFragment.arguments
        }.show(childFragmentManager, "tracking_details_fragment")
        TrackingHelper.sendTrackingSelectionEvent("serial_number_button_click", "serial_numbers", transactionType)
    }

    /**
     * Builds a new chip adapter on every call instead of updating the old one. The chips report
     * back to this fragment through selectionListener.
     */
    fun updateSelectionUi() {
        // Copied into a local so the null checks below apply to one fixed value.
        val serialNumbers = serialNumbers
        serialNumbers?.let {
            SerialNumberChipsAdapter(it, mActivity).apply {
                selectionListener = this@SerialNumberSelectionFragment
            }.also {
                binding?.selectedSerialNumbersLayout?.serialNumbersList?.adapter = it
            }
        }
        if (!serialNumbers.isNullOrEmpty()) {
            binding?.emptyStateLayout?.visibility = View.GONE
            binding?.selectionContainer?.visibility = View.VISIBLE
            binding?.selectedSerialNumbersLayout?.headerLayout?.visibility = View.VISIBLE
        } else {
            binding?.emptyStateLayout?.visibility = View.VISIBLE
            binding?.selectionContainer?.visibility = View.GONE
            binding?.selectedSerialNumbersLayout?.headerLayout?.visibility = View.GONE
            binding?.appBar?.setExpanded(true,true)
        }
        // Elvis binds tighter than the comparison here, so this reads (size or 0) > 0.
        val isItemAdded = serialNumbers?.size ?: 0 > 0
        binding?.binInformationLayout?.isVisible = isStorageLocationEnabled && isItemAdded
        binding?.selectedSerialNumbersLayout?.clearAllButton?.isVisible = isItemAdded
        // Example: 3 required and 5 selected gives -2, so the excess row shows 2. With 1 selected
        // it gives 2, and the remaining row shows 2.
        val remaining = totalQuantityRequired - (serialNumbers?.size ?: 0)
        if (isTotalQtyRestrictionNeeded) {
            if (remaining < 0) {
                binding?.quantitySummary?.excessLayout?.isVisible = true
                binding?.quantitySummary?.remainingLayout?.isVisible = false
                binding?.quantitySummary?.excessCount?.text = StringUtils.formatCount(abs(remaining))
            } else {
                binding?.quantitySummary?.excessLayout?.isVisible = false
                binding?.quantitySummary?.remainingLayout?.isVisible = true
                binding?.quantitySummary?.remainingCount?.text = StringUtils.formatCount(remaining)
            }
        } else {
            binding?.quantitySummary?.selectedLayout?.isVisible = true
            binding?.quantitySummary?.excessLayout?.isVisible = false
            binding?.quantitySummary?.remainingLayout?.isVisible = false
            binding?.quantitySummary?.selectedCount?.text = StringUtils.formatCount(serialNumbers?.size ?: 0)
        }
    }

    override fun onBarcodeScanned(barcode: String?) {
        presenter?.searchSerialNumbers(barcode)
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.serial_number_selection_layout, container, false)
        return binding?.root
    }

    /**
     * The binding is dropped before the presenter's selection view is detached, so later callbacks
     * reach only safe-called null views.
     */
    override fun onDestroyView() {
        binding = null
        presenter?.selectionPresenter?.detachView()
        super.onDestroyView()
    }

    /**
     * Saves the scanner state and both lists. On re-creation, onViewCreated reads these after the
     * arguments, so they take precedence.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.barcodeScanner?.saveState(outState)
        outState.apply {
            putSerializable("serial_numbers", serialNumbers)
            putSerializable("storages", storages)
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.quantitySummary?.root?.let { WindowInsetsHelper.applyWindowInsets(it, WindowInsetsHelper.BOTTOM, false) }
        binding?.toolbarLayout?.toolbarTitle?.text = getString(R.string.zb_select_serial_number)
        // Back, the toolbar arrow and Cancel all end here. The activity finishes without this
        // fragment calling setResult.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
        binding?.toolbarLayout?.toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_zb_back)
            it.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // The key defaults to true, so the restriction is on unless the caller turns it off.
        isTotalQtyRestrictionNeeded = arguments?.getBoolean("is_total_qty_restriction_needed", true) == true
        if (isTotalQtyRestrictionNeeded) {
            // The total arrives as a Double and is truncated: 2.9 becomes 2. A missing key gives
            // 0, and 1 is used only when there are no arguments.
            totalQuantityRequired = arguments?.getDouble("total_quantity_required")?.toInt() ?: 1
        }
        isStorageLocationEnabled = arguments?.getBoolean("is_storage_location_enabled") ?: false
        serialNumbers = arguments?.let {
            // From SDK 33 the typed getSerializable is used; older versions fall back to the
            // deprecated call and a cast, which is why the warnings are suppressed.
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("serial_numbers", ArrayList::class.java) else it.getSerializable("serial_numbers") as? ArrayList<*>
        } as ArrayList<String>?
        storages = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("storages", ArrayList::class.java) else it.getSerializable("storages") as? ArrayList<*>
        } as ArrayList<StorageDetails>?
        itemDetails = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("item_details", ItemsList::class.java) else it.getSerializable("item_details") as? ItemsList
        } as ItemsList?
        unitConversions = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("unit_conversion_obj", UnitConversions::class.java) else it.getSerializable("unit_conversion_obj") as? UnitConversions
        } as UnitConversions?
        warehouseId = arguments?.getString("warehouse_id")
        module = arguments?.getString("module")
        // orEmpty turns a missing mode into "", so the restricted list is read only when a mode
        // was actually given.
        transactionType = arguments?.getString("restricted_serial_mode").orEmpty()
        if (transactionType?.isNotEmpty() == true) {
            restrictedSerialNumbers = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable("restricted_serial_numbers", ArrayList::class.java) else it.getSerializable("restricted_serial_numbers") as? ArrayList<*>
            } as ArrayList<String>?
        }
        // Values from saved state replace the argument values read above.
        savedInstanceState?.let {
            val savedSerialNumbers = if (Build.VERSION.SDK_INT >= 33) it.getSerializable("serial_numbers", ArrayList::class.java) else it.getSerializable("serial_numbers") as? ArrayList<*>
            serialNumbers = savedSerialNumbers as? ArrayList<String>
            val savedStorages = if (Build.VERSION.SDK_INT >= 33) it.getSerializable("storages", ArrayList::class.java) else it.getSerializable("storages") as? ArrayList<*>
            storages = savedStorages as? ArrayList<StorageDetails>
        }
        // An existing presenter is kept across view re-creation on the same instance. Only its
        // fragment reference is pointed back here.
        if (presenter == null) {
            presenter = SerialNumberSelectionPresenter(this, bundleOf("item_id" to itemDetails?.item_id, "warehouse_id" to warehouseId, "shouldFetchDataFromOffline" to arguments?.getBoolean("shouldFetchDataFromOffline")).also { bundle ->
                if (transactionType?.isNotEmpty() == true) {
                    bundle.putString("restricted_serial_mode", transactionType)
                    bundle.putSerializable("restricted_serial_numbers", restrictedSerialNumbers)
                }
            }, activityResultLauncher)
        }
        presenter?.fragment = this
        // The scanner is set up again and its state restored only when re-creating from saved
        // state.
        if (presenter != null && savedInstanceState != null) {
            presenter?.setupBarcodeScanner()
            presenter?.barcodeScanner?.restoreState(savedInstanceState)
        }
        // The presenter is given the current list. The same call follows every replacement or
        // clearing of the list.
        presenter?.setSelectedSerialNumbers(serialNumbers)
        val layoutManager = FlexboxLayoutManager(mActivity)
        layoutManager.flexDirection = FlexDirection.ROW
        binding?.selectedSerialNumbersLayout?.serialNumbersList?.layoutManager = layoutManager
        binding?.selectedSerialNumbersLayout?.serialNumbersList?.setHasFixedSize(false)
        binding?.setItemDetails(itemDetails)
        binding?.setUnitConversion(unitConversions)
        binding?.setWarehouseName(arguments?.getString("warehouse"))
        binding?.setTotalQuantity(totalQuantityRequired.toString())
        binding?.quantityDetails?.setIsTotalQtyRestrictionNeeded(isTotalQtyRestrictionNeeded)
        binding?.binInformationText?.text = getString(if (module == "transfer_orders") R.string.zb_show_source_bin_information else R.string.zb_show_bin_information)
        // Tapping a progress view cancels the scan and brings the scanner buttons back. Tapping a
        // scanner button does the reverse and starts a scan.
        binding?.barcodeScanProgress?.setOnClickListener { setProgressVisible(false); presenter?.stopScan() }
        binding?.secondaryBarcodeScanProgress?.setOnClickListener { setProgressVisible(false); presenter?.stopScan() }
        binding?.barcodeScanner?.setOnClickListener { setProgressVisible(true); presenter?.barcodeScanner?.startScan() }
        binding?.secondaryBarcodeScanner?.setOnClickListener { setProgressVisible(true); presenter?.barcodeScanner?.startScan() }
        binding?.saveButton?.let { button ->
            button.setOnClickListener { onSaveClicked() }
        }
        binding?.cancelButton?.let { button ->
            button.setOnClickListener { requireActivity().onBackPressed() }
        }
        // Opens the same detail sheet under the same tag as showTrackingDetails, but skips the
        // scan and maximum checks and does not add a search query or results.
        binding?.binInformationLayout?.setOnClickListener {
            arguments?.apply {
                putSerializable("serial_numbers", serialNumbers)
                putSerializable("storages", storages)
            }
            SerialNumberSelectionBottomSheet().apply {
                arguments = this@SerialNumberSelectionFragment.arguments
            }.show(childFragmentManager, "tracking_details_fragment")
        }
        binding?.quantitySummary?.infoIcon?.setOnClickListener {
            BottomSheetFragment().apply {
                val list = listOf("title" to  getString(R.string.zb_scanner_instruction_dialog_title), "description" to getString(R.string.zb_scanner_serial_barcode_instruction_description), "button_text" to getString(R.string.zohoinvoice_android_warehouse_ok))
                arguments = bundleOf(*list.toTypedArray())
            }.show(childFragmentManager, "error_bottom_sheet")
        }
        // Empties both lists in place rather than replacing them.
        binding?.selectedSerialNumbersLayout?.clearAllButton?.setOnClickListener {
            serialNumbers?.clear()
            storages?.clear()
            presenter?.setSelectedSerialNumbers(serialNumbers)
            updateSelectionUi()
        }
        // The detail sheet's result replaces both lists with new objects, so the presenter and the
        // UI are updated from them.
        childFragmentManager.setFragmentResultListener("select_serial_number_request", viewLifecycleOwner) { _, resultBundle ->
            serialNumbers = resultBundle.getSerializable("serial_numbers") as? ArrayList<String>
            storages = resultBundle.getSerializable("storages") as? ArrayList<StorageDetails>
            presenter?.setSelectedSerialNumbers(serialNumbers)
            updateSelectionUi()
        }
        // First render from whatever the arguments or saved state supplied.
        updateSelectionUi()
    }

}
