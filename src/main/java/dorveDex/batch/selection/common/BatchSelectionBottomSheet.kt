/*
 * Shows a bottom sheet where the user picks one batch of an item, either from a list passed in the
 * arguments or from batches that BatchSelectionPresenter loads by search text or barcode.
 * onViewCreated reads the arguments, builds the presenter once, fills in the heading and then
 * either shows the passed batches or asks the presenter to load. The presenter answers through
 * showBatchList, setProgressVisible, onBarcodeScanned and handleNetworkError. Before every load,
 * selectedBatchIds is copied into presenter.presenter. A pick is written into this fragment's own
 * arguments bundle, sent to the parent as the "batch_selection_request" fragment result, and then
 * the sheet is dismissed.
 */
package dorveDex.batch.selection.common

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.math.BigDecimal

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.BaseTrackingSearchBinding

import checkout.ui.ClickRouter

import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.modules.common.list.ActivityResultHandler
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.ModuleDetailsHelper

import app.insets.WindowInsetsHelper

import app.constants.AppConstants
import app.einvoice.TrackingHelper
import app.listeners.ClickHandler2
import app.ui.dialogs.DispatchClickListener

import util.NavigationUtil

/**
 * Acts as the view for BatchSelectionPresenter and as the click listener for each
 * BatchSelectionAdapter it creates.
 */
class BatchSelectionBottomSheet : BaseBottomSheetFragment(false), BatchSelectionAdapter.OnBatchClickListener,
    BatchSelectionPresenter.BatchSelectionView {

    /**
     * Set to null in onDestroyView, and every use goes through a safe call, so a presenter
     * callback that arrives after the view is gone changes nothing.
     */
    private var binding: BaseTrackingSearchBinding? = null
    /**
     * Built only when it is still null in onViewCreated, so one instance serves every view this
     * fragment creates; onViewCreated points it back at the current view each time.
     */
    @JvmField var presenter: BatchSelectionPresenter? = null
    private var warehouseId: String? = null
    private var itemDetails: ItemsList? = null
    /**
     * Read from the "batches" argument, and that key is removed right after, so a later
     * onViewCreated does not read the same list again.
     */
    private var batches: ArrayList<BatchDetails>? = null
    private var searchText: String? = null
    private var pickedBatches: ArrayList<BatchDetails>? = null
    private var preferredBinName: String? = null

    /**
     * Set in onViewCreated and cleared by the first setProgressVisible call, so only the first
     * load uses the full progress layout.
     */
    private var isPendingLoad = false
    private var showOnlyReturnable = false
    private var isStockOut = true
    /**
     * Set by onBarcodeScanned or by the "isFromBarcode" argument; while it is true, a single
     * result is picked at once, and showBatchList clears it after each display.
     */
    @JvmField var isBarcodeSelection = false
    private var isPickedTracking = false
    /**
     * Ids of batches that are already chosen; they are handed to presenter.presenter before each
     * load and, in returnable mode, left out of the list.
     */
    private var selectedBatchIds = ArrayList<String>()
    /**
     * Built only when a preferred bin name is shown in the heading; it stays null otherwise.
     */
    var preferredBinBalloon: Balloon? = null

    /** Handed to the presenter to launch activities for a result. */
    private val scanResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(1, this) as ActivityResultCallback<ActivityResult>)


    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.base_tracking_search_layout, container, false,
            DataBindingUtil.getDefaultComponent()
        )
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        // Detaches from presenter.presenter so its callbacks stop reaching a view whose binding
        // has just been cleared.
        presenter?.presenter?.detachView()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved here so that onViewCreated can restore the scanner when savedInstanceState is not
        // null.
        presenter?.barcodeScanner?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Read on every start, but the key is removed after a scan starts, so getBoolean then
        // returns false and later restarts do not open the scanner again.
        isBarcodeSelection = arguments?.getBoolean("isFromBarcode") ?: false
        if (isBarcodeSelection) {
            // The ids are synced before scanning so that results loaded from the scan account for
            // batches already chosen.
            presenter?.presenter?.selectedBatchIds = selectedBatchIds
            presenter?.barcodeScanner?.startScan()
            arguments?.remove("isFromBarcode")
        }
        updateToolBarStyle(
            binding, binding?.layoutTrackingHeading?.cardBatchInformation, true
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.scrollContent?.root?.let {
            WindowInsetsHelper.applyInsets(it, 13, false)
        }
        isPendingLoad = true
        warehouseId = arguments?.getString("warehouse_id")
        // From Tiramisu on, the typed getSerializable overload is used; older versions use the
        // untyped one. If the key is missing or the cast fails, the result is an empty list.
        selectedBatchIds = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(
                "selected_batch_ids",
                ArrayList::class.java
            ) as? ArrayList<String>

            else -> arguments?.getSerializable("selected_batch_ids") as? ArrayList<String>
        } ?: arrayListOf()
        itemDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("item_details", ItemsList::class.java)
        } else {
            arguments?.getSerializable("item_details") as? ItemsList
        }
        batches = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("batches", ArrayList::class.java) as? ArrayList<BatchDetails>
        } else {
            arguments?.getSerializable("batches") as? ArrayList<BatchDetails>
        }
        searchText = arguments?.getString(AppConstants.searchQueryKey)
        // Defaults to true both when the key is absent and when there are no arguments.
        isStockOut = arguments?.getBoolean("is_stock_out", true) ?: true

        arguments?.remove("batches")
        arguments?.remove(AppConstants.searchQueryKey)

        showOnlyReturnable = arguments?.getBoolean("show_only_returnable_batches") ?: false

        // Keeps only batches whose batch_id is not in selectedBatchIds, wrapping each one in
        // BatchDetails(batchDetail). For example, batches A, B and C with selected ids [B] become
        // A and C.
        if (showOnlyReturnable) {
            val returnableBatches = ArrayList<BatchDetails>()
            batches?.forEach { batchDetail ->
                if (!selectedBatchIds.contains(batchDetail.batch_id)) {
                    returnableBatches.add(BatchDetails(batchDetail))
                }
            }
            batches = returnableBatches
        }
        isPickedTracking = arguments?.getBoolean("is_picked_tracking_details_selection") ?: false
        // Only a name is kept here; a stored "preferred_bin_name" is ignored unless
        // "show_preferred_bin_name" is true.
        preferredBinName = if (arguments?.getBoolean("show_preferred_bin_name") == true) {
            arguments?.getString("preferred_bin_name")
        } else null
        if (isPickedTracking) {
            pickedBatches = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("picked_batches", ArrayList::class.java) as? ArrayList<BatchDetails>
            } else {
                arguments?.getSerializable("picked_batches") as? ArrayList<BatchDetails>
            }
        }

        // The presenter's bundle carries only the item, warehouse, storage, empty-batch and
        // unit-conversion values it needs; picked batches are added just in picked tracking mode.
        if (presenter == null) {
            val bundle = bundleOf(
                "item_id" to itemDetails?.item_id,
                "warehouse_id" to warehouseId,
                "storage_id" to arguments?.getString("storage_id"),
                "can_include_empty_batches" to arguments?.getBoolean("can_include_empty_batches"),
                "unit_conversion_id" to arguments?.getString("unit_conversion_id")
            )
            if (isPickedTracking) {
                bundle.putSerializable("picked_batches", pickedBatches)
                bundle.putBoolean("is_picked_tracking_details_selection", true)
            }
            presenter = BatchSelectionPresenter(this, bundle, scanResultLauncher)
        }
        // Reassigned every time, because onDestroyView detached the previous view from
        // presenter.presenter.
        presenter?.view = this

        // The scanner is restored only after recreation; a first creation has no saved state to
        // read.
        if (presenter != null && savedInstanceState != null) {
            presenter?.initBarcodeScanner()
            presenter?.barcodeScanner?.restoreState(savedInstanceState)
        }

        binding?.rvList?.addItemDecoration(
            EntityItemDecoration(
                mActivity, false, R.color.zb_grey_30, 0, 22
            )
        )
        binding?.rvList?.layoutManager = LinearLayoutManager(context)
        binding?.rvList?.setHasFixedSize(true)
        binding?.rvList?.let {
            WindowInsetsHelper.applyInsets(it, 11, false)
        }
        binding?.layoutEmptyView?.emptyTransactionLayout?.let {
            WindowInsetsHelper.applyInsets(it, 11, false)
        }
        val storageName = arguments?.getString("storage_name")
        // A source storage name takes priority over the preferred bin; the preferred bin label and
        // the info balloon appear only when there is no storage name.
        if (StringUtils.isNotEmpty(storageName)) {
            binding?.layoutTrackingHeading?.tvTitle?.visibility = View.GONE
            binding?.layoutTrackingHeading?.layoutSourceStorageName?.visibility = View.VISIBLE
            binding?.layoutTrackingHeading?.tvStorageTitle?.text =
                "${getString(R.string.zb_source_storage)} "
            binding?.layoutTrackingHeading?.tvStorageName?.text = storageName
            binding?.layoutTrackingHeading?.tvBatchInformationTitle?.text =
                getString(R.string.zb_select_batch)
        } else {
            binding?.layoutTrackingHeading?.tvTitle?.text =
                getString(R.string.zb_select_batch)
            val isPreferredBinNamePresent = StringUtils.isNotEmpty(preferredBinName)
            if (isPreferredBinNamePresent) {
                binding?.layoutTrackingHeading?.tvTitle?.visibility =
                    View.GONE
                binding?.layoutTrackingHeading?.layoutSourceStorageName?.visibility = View.VISIBLE
                binding?.layoutTrackingHeading?.tvStorageTitle?.text =
                    "${getString(R.string.zb_preferred_bin_label)} "
                binding?.layoutTrackingHeading?.tvStorageName?.text = preferredBinName
                binding?.layoutTrackingHeading?.tvStorageName?.visibility = View.VISIBLE
                binding?.layoutTrackingHeading?.ivInfoIcon?.visibility = View.VISIBLE
                binding?.layoutTrackingHeading?.tvBatchInformationTitle?.text =
                    getString(R.string.zb_select_batch)
                val balloonBuilder = Balloon.Builder(mActivity)
                // A width ratio of 1.0 makes the balloon as wide as the screen allows, minus the
                // horizontal margin set below.
                balloonBuilder.setWidthRatio(1.0f)
                balloonBuilder.setHeight(BalloonSizeSpec.WRAP)
                balloonBuilder.setText(getString(R.string.zb_preferred_bin_batch_filter_info))
                balloonBuilder.setPaddingResource(R.dimen.zf_size_4dp)
                balloonBuilder.setCornerRadiusResource(R.dimen.zf_size_4dp)
                balloonBuilder.setTextSize(15f)
                balloonBuilder.setArrowSizeResource(R.dimen.zf_size_4dp)
                balloonBuilder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                balloonBuilder.setBackgroundColorResource(R.color.zb_link_blue)
                balloonBuilder.setTextColorResource(R.color.white)
                balloonBuilder.setTextGravity(Gravity.START)
                balloonBuilder.setMarginHorizontalResource(R.dimen.zf_size_5dp)
                preferredBinBalloon = balloonBuilder.build()
                binding?.layoutTrackingHeading?.ivInfoIcon?.setOnClickListener(ClickRouter(this@BatchSelectionBottomSheet, 10))

            }
        }
        binding?.layoutAddBatches?.btnAddBatches?.visibility = View.GONE
        binding?.scrollContent?.root?.visibility = View.GONE
        // Done shows only in picked tracking, and only when the sum of balance_picked_quantity
        // equals total_quantity_required. BigDecimal.valueOf keeps decimal values, so 0.1 + 0.2
        // picked equals 0.3 required, and compareTo ignores scale. A missing balance counts as 0.
        // The 1.0 default applies only when arguments is null; a missing key reads as 0.0.
        binding?.layoutTrackingHeading?.btnDone?.visibility =
            if (isPickedTracking && (pickedBatches?.sumOf { BigDecimal.valueOf(it.balance_picked_quantity ?: 0.0) }
                    ?: BigDecimal.ZERO).compareTo(BigDecimal.valueOf(arguments?.getDouble("total_quantity_required") ?: 1.0)) == 0
            ) View.VISIBLE else View.GONE
        binding?.layoutTrackingHeading?.ivClose?.setOnClickListener(ClickHandler2(9, this@BatchSelectionBottomSheet))
        // The barcode icon also syncs the ids before it scans, just as the search path does.
        binding?.layoutSearchBar?.barcodeClickListener = {
            presenter?.presenter?.selectedBatchIds = selectedBatchIds
            presenter?.barcodeScanner?.startScan()
        }
        // Every change of the search text reloads batches for that query, with the chosen ids
        // synced first.
        binding?.layoutSearchBar?.setOnSearchTextChanged(
            { query ->
                presenter?.presenter?.selectedBatchIds = selectedBatchIds
                presenter?.loadBatches(query)
            },
            isPickedTracking
        )
        binding?.layoutTrackingHeading?.btnDone?.setOnClickListener(DispatchClickListener(this@BatchSelectionBottomSheet, 10))
        // With returnable mode, the filtered list is shown. With search text and batches, the
        // batches are shown. With search text but no batches, the presenter loads by that text.
        // With neither, the presenter loads with a null query.
        if (showOnlyReturnable) {
            showBatchList(batches, searchText, false)
        } else {
            if (StringUtils.isNotEmpty(searchText)) {
                binding?.layoutSearchBar?.setSearchText(searchText, false)
                if (StringUtils.hasItems(batches)) {
                    showBatchList(batches, searchText, false)
                } else {
                    presenter?.presenter?.selectedBatchIds = selectedBatchIds
                    presenter?.loadBatches(searchText)
                }
            } else {
                presenter?.presenter?.selectedBatchIds = selectedBatchIds
                presenter?.loadBatches(null)
            }
        }
    }

    override fun showBatchList(
        batchesList: ArrayList<BatchDetails>?, quantityBeingEntered: String?, isSearching: Boolean
    ) {
        // Batches with a blank balance_quantity_unit take the item's unit; this changes the passed
        // list entries in place.
        itemDetails?.unit?.let { selectedUnit ->
            if (StringUtils.isNotEmpty(selectedUnit)) {
                batchesList?.forEach { batch ->
                    if (batch.balance_quantity_unit.isNullOrBlank()) {
                        batch.balance_quantity_unit = selectedUnit
                    }
                }
            }
        }

        val shouldSelectBatch: Boolean
        if (batchesList.isNullOrEmpty()) {
            shouldSelectBatch = false
            binding?.rvList?.visibility = View.GONE
            binding?.layoutEmptyView?.emptyTransactionLayout?.visibility = View.VISIBLE
            binding?.layoutEmptyView?.ivEmptyStateIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity, R.drawable.ic_common_empty_state
                )
            )
            // The error that includes quantityBeingEntered appears only for a search with
            // non-empty text; otherwise the message is either the picked-batches one or the
            // general no-result one.
            binding?.layoutEmptyView?.tvEmptyScreenMessage?.text = if (StringUtils.isNotEmpty(quantityBeingEntered) && isSearching) getString(
                R.string.zom_batch_selected_error, quantityBeingEntered
            )
            else getString(
                if (isPickedTracking) R.string.zb_no_picked_batches_found else R.string.no_result_found
            )
        } else if (batchesList.size == 1) {
            // A barcode pick is logged as the list barcode method, and any other automatic pick is
            // logged as the external scanner method.
            val strAddingMethodName = if (isBarcodeSelection) {
                "batch_selected_using_list_barcode"
            } else {
                "batch_selected_using_external_scanner"
            }
            val strTrackingType = "batches"
            // A single result is picked at once after a barcode scan, or when the presenter
            // reports that it matches the text being entered; otherwise it is listed like any
            // other result.
            shouldSelectBatch =
                isBarcodeSelection || presenter?.isBatchMatching(batchesList[0], quantityBeingEntered)
                    ?: false
            if (shouldSelectBatch) {
                onBatchSelected(batchesList[0])
                TrackingHelper.sendTrackingSelectionEvent(
                    strAddingMethodName,
                    strTrackingType,
                    if (isPickedTracking) "picked" else null
                )
                // The flag is cleared here because the return skips the reset at the end of the
                // method.
                isBarcodeSelection = false
                return
            }
            val adapter = BatchSelectionAdapter(
                batchesList, isStockOut, showOnlyReturnable, isPickedTracking
            )
            adapter.apply {
                this.listener = this@BatchSelectionBottomSheet
            }
            binding?.rvList?.adapter = adapter
            binding?.rvList?.visibility = View.VISIBLE
            binding?.layoutEmptyView?.emptyTransactionLayout?.visibility = View.GONE
        } else {
            val adapter = BatchSelectionAdapter(
                batchesList, isStockOut, showOnlyReturnable, isPickedTracking
            )
            adapter.apply {
                this.listener = this@BatchSelectionBottomSheet
            }
            binding?.rvList?.adapter = adapter
            binding?.rvList?.visibility = View.VISIBLE
            binding?.layoutEmptyView?.emptyTransactionLayout?.visibility = View.GONE
        }
        isBarcodeSelection = false
    }

    override fun setProgressVisible(visible: Boolean) {
        // The first load, or one already showing the full progress view, uses that view;
        // later loads only show the search bar's loading state.
        if (isPendingLoad || binding?.layoutProgressBar?.root?.visibility == View.VISIBLE) {
            if (visible) {
                binding?.layoutProgressBar?.root?.visibility = View.VISIBLE
                binding?.listContainer?.visibility = View.GONE
            } else {
                // Hiding is posted to the list's queue, so the progress layout stays up until the
                // main thread runs that task, not at the moment of the call.
                binding?.rvList?.post {
                    binding?.layoutProgressBar?.root?.visibility = View.GONE
                    binding?.listContainer?.visibility = View.VISIBLE
                }
            }
            // Cleared on any call, show or hide, so every later load uses the search bar's loading
            // state unless the full progress layout is still visible.
            isPendingLoad = false
        } else {
            binding?.layoutSearchBar?.setSearchLoading(visible)
        }
    }

    override fun handleNetworkError(responseCode: Int, message: String?) {
        mActivity.handleNetworkError(responseCode, message)
    }

    override fun onBarcodeScanned(barcodeValue: String?) {
        // Setting the search text triggers the search listener, which loads batches for the
        // scanned value with skipDebounce set; the flag then lets a single match be picked at
        // once.
        isBarcodeSelection = true
        binding?.layoutSearchBar?.let {
            it.skipDebounce = true
            it.binding.searchText.setText(barcodeValue)
        }
    }

    override fun onBatchSelected(batchDetails: BatchDetails?) {
        // The result bundle is this fragment's own arguments, so the receiver gets every remaining
        // original argument plus "batch_details". If arguments is null, no result is sent and the
        // sheet stays open.
        arguments?.apply {
            putSerializable("batch_details", batchDetails)
            parentFragmentManager.setFragmentResult("batch_selection_request", this)
            dismiss()
        }
    }

    override fun onBatchInfoClicked(batch: BatchDetails?) {
        // A new details dialog opens only when none with this tag is visible, so repeated taps do
        // not stack dialogs.
        val existingBatchFragment = childFragmentManager.findFragmentByTag("batch_information_fragment")
        if (existingBatchFragment == null || !existingBatchFragment.isVisible) {
            val batchDetailsArgs = Bundle()
            batchDetailsArgs.putSerializable("batch_details", batch)
            // If NavigationUtil returns null, ModuleDetailsHelper builds the fragment; a result
            // that is not a DialogFragment is never shown.
            val createTransactionDetailsFragment = NavigationUtil.createModuleFragment(batchDetailsArgs, "batches")
                ?: ModuleDetailsHelper.createDetailsFragment(batchDetailsArgs, "batches")
            (createTransactionDetailsFragment as? DialogFragment)?.show(childFragmentManager, "batch_information_fragment")
        }
    }
}
