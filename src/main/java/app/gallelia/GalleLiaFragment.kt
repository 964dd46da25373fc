package app.gallelia

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.click.handlers.GalleLiaAdapter
import app.click.handlers.GalleLiaAdapter.PositionListener
import app.databinding.BatchListBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.insets.WindowInsetsHelper
import dorveDex.batch.selection.common.BatchSelectionBottomSheet
import dorveDex.batch.selection.common.BatchSelectionPresenter
import dorveDex.batch.selection.common.BatchSelectionPresenter.BatchSelectionView
import app.einvoice.TrackingHelper

class GalleLiaFragment : BaseFragment(), PositionListener, BatchSelectionView {

    var binding: BatchListBinding? = null
    var itemDetails: ItemsList? = null
    var warehouseId: String? = null
    @JvmField var batchAdapter: GalleLiaAdapter? = null
    var presenter: BatchSelectionPresenter? = null
    var isPickedTracking = false
    var pickedBatches: ArrayList<BatchDetails>? = null

    var totalQuantityRequired = 1.0
    var moduleName = ""
    var isTotalQtyRestricted = true

    var isModified = false

    /**
     * This is registered as a field initializer, so it exists before the fragment starts. A
     * RESULT_OK carrying neither extra does nothing.
     */
    val batchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data?.hasExtra("isFromBarcode") == true) {
                syncSelectedBatches()
            } else if (data?.hasExtra("is_unit_modified") == true) {
                arguments?.remove("is_unit_modified")
                data.removeExtra("is_unit_modified")
                presenter?.getBatchDetailResponse(itemDetails?.unit)
            }
        } else {
            syncSelectedBatches()
        }
    }

    override fun onBarcodeScanned(barcode: String?) {
        presenter?.loadBatches(barcode)
    }

    fun setAppBarExpanded(isShown: Boolean) {
        // This always collapses; the argument only chooses whether to animate.
        binding?.appBar?.setExpanded(false, isShown)
    }

    /**
     * Scanner icons hide while progress shows. The expanded and collapsed variants are kept in
     * step.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding?.barcodeScannerView?.setScannerVisibility(!isVisible)
        binding?.collapsedBarcodeScannerView?.setScannerVisibility(!isVisible)
        if (isVisible) {
            binding?.scanProgressLayout?.visibility = View.VISIBLE
            binding?.collapsedScanProgressLayout?.visibility = View.VISIBLE
        } else {
            binding?.scanProgressLayout?.visibility = View.GONE
            binding?.collapsedScanProgressLayout?.visibility = View.GONE
        }
    }

    /**
     * The caller's own arguments are echoed back, and "batches" overwrites any input value under
     * that key.
     */
    fun returnSelectedBatches(batches: ArrayList<BatchDetails>?) {
        val intent = Intent()
        arguments?.let { intent.putExtras(it) }
        intent.putExtra("batches", batches)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * This has a side effect: it shows a toast when returning true.
     */
    /** The screen's action (done) button: the selected batches are returned, as the done button's own listener does. */
    fun onActionButtonClick() {
        returnSelectedBatches(batchAdapter?.getBatches(true))
    }

    fun isBarcodeScanInProgress(): Boolean {
        return if (binding?.scanProgressLayout?.visibility == View.VISIBLE ||
            binding?.collapsedScanProgressLayout?.visibility == View.VISIBLE
        ) {
            Toast.makeText(mActivity, getString(R.string.zb_barcode_scan_in_progress), Toast.LENGTH_SHORT).show()
            true
        } else {
            false
        }
    }

    fun openTrackingDetails(viewId: Int, scannedText: String?, batches: ArrayList<BatchDetails>?) {
        // The tag check keeps a second sheet from stacking on a visible one.
        val fragment = childFragmentManager.findFragmentByTag("tracking_details_fragment")
        if (fragment?.isVisible == true) return

        val bundle = Bundle()
        bundle.putString("warehouse_id", warehouseId)
        bundle.putInt(AppConstants.viewIdKey, viewId)
        bundle.putSerializable("item_details", itemDetails)
        // The sheet receives the current selection so it can reflect ids already chosen.
        bundle.putSerializable("selected_batch_ids", batchAdapter?.getBatchIds())
        bundle.putString("unit_conversion_id", arguments?.getString("unit_conversion_id"))

        if (batches != null) {
            bundle.putSerializable("batches", batches)
        }

        if (StringUtils.isNotEmpty(scannedText)) {
            bundle.putString(AppConstants.searchQueryKey, scannedText)
        }

        // In picked mode the sheet also gets the picked list and the required total.
        if (isPickedTracking) {
            bundle.putSerializable("picked_batches", pickedBatches)
                .also { bundle.putBoolean("is_picked_tracking_details_selection", true) }
                .also { bundle.putDouble("total_quantity_required", totalQuantityRequired) }
        }

        BatchSelectionBottomSheet().apply {
            arguments = bundle
        }.show(childFragmentManager, "tracking_details_fragment")
    }

    /**
     * This pushes the adapter's ids into the model and resumes scanning. It does not close the
     * screen.
     */
    fun syncSelectedBatches() {
        presenter?.presenter?.selectedBatchIds = batchAdapter?.getBatchIds()
        presenter?.barcodeScanner?.startScan()
    }

    /**
     * With zero matches a toast is shown, and only the not-found case is tracked. One match is
     * added directly. Several matches open the sheet to choose.
     */
    override fun showBatchList(batches: ArrayList<BatchDetails>?, scannedText: String?, validateSelectedBatch: Boolean) {
        val batchCount = batches?.size ?: 0
        if (batchCount == 0) {
            val errorText = if (validateSelectedBatch) {
                getString(R.string.zom_batch_selected_error, scannedText)
            } else {
                TrackingHelper.sendTrackingSelectionEvent(
                    "batch_barcode_search_not_found",
                    "batches",
                    if (isPickedTracking) "picked" else null
                )
                getString(R.string.zom_batch_not_found, scannedText)
            }
            Toast.makeText(mActivity, errorText, Toast.LENGTH_SHORT).show()
        } else if (batchCount == 1) {
            // A count of 1 implies batches is non-null. Position -1 means the batch was not tied
            // to a row.
            batchAdapter?.let { GalleLiaAdapter.upsertBatch(it, -1, batches!![0]) }
            TrackingHelper.sendTrackingSelectionEvent(
                "batch_selected_using_details_barcode",
                "batches",
                if (isPickedTracking) "picked" else null
            )
        } else {
            openTrackingDetails(-1, scannedText, batches)
        }
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun onPositionSelected(viewId: Int) {
        if (!isBarcodeScanInProgress()) {
            openTrackingDetails(viewId, null, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.batch_quantity_layout,
            container,
            false
        )
        return binding?.root
    }

    /**
     * The binding is nulled before detaching. Every binding access is null-safe, so late callbacks
     * become no-ops.
     */
    override fun onDestroyView() {
        binding = null
        presenter?.presenter?.detachView()
        super.onDestroyView()
    }

    /**
     * The scanner state and current adapter batches saved here are read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.barcodeScanner?.saveState(outState)
        outState.putSerializable("batches", batchAdapter?.batches)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.footerLayout?.root?.let { WindowInsetsHelper.applyInsets(it, 9, false) }
        binding?.toolbarLayout?.title?.text = getString(R.string.lineitem_batch_select_batches)

        // Back does not leave the screen; it resyncs and resumes scanning. The callback is removed
        // with this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            syncSelectedBatches()
        }

        binding?.toolbarLayout?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { syncSelectedBatches() }
        }

        itemDetails = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("item_details", ItemsList::class.java)
            } else {
                it.getSerializable("item_details") as? ItemsList
            }
        }
        warehouseId = arguments?.getString("warehouse_id")
        // A missing key counts as restricted, but with no arguments at all the result is false.
        isTotalQtyRestricted = arguments?.getBoolean("is_total_qty_restriction_needed", true) ?: false

        if (isTotalQtyRestricted) {
            // getDouble without a default reads a missing key as 0.0. The 1.0 default only
            // survives when restriction is off.
            totalQuantityRequired = arguments?.getDouble("total_quantity_required") ?: 1.0
        }

        moduleName = arguments?.getString("module").orEmpty()
        // For transfer orders the source warehouse replaces warehouse_id. It becomes null if that
        // key is absent.
        if (moduleName == "transfer_orders") {
            warehouseId = arguments?.getString("source_warehouse_id")
        }

        isPickedTracking = arguments?.getBoolean("is_picked_tracking_details_selection") ?: false
        if (isPickedTracking) {
            pickedBatches = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("picked_batches", ArrayList::class.java)
                } else {
                    it.getSerializable("picked_batches") as? ArrayList<*>
                }
            } as ArrayList<BatchDetails>?
        }

        binding?.setItemDetails(itemDetails)
        binding?.setWarehouseName(arguments?.getString("warehouse"))
        binding?.setTotalQuantity(totalQuantityRequired.toString())
        binding?.quantityHeader?.setIsQuantityRestricted(isTotalQtyRestricted)

        // A batch chosen in the sheet ends the screen with that result.
        childFragmentManager.setFragmentResultListener(
            "batch_selection_request", viewLifecycleOwner
        ) { _: String, args: Bundle ->
            val batches = args.getSerializable("batches") as? ArrayList<BatchDetails>
            returnSelectedBatches(batches)
        }

        // Picked-mode results only resync; they do not finish.
        childFragmentManager.setFragmentResultListener(
            "picked_batch_selection_request", viewLifecycleOwner
        ) { _: String, _: Bundle ->
            syncSelectedBatches()
        }

        binding?.cancelButton?.setOnClickListener { syncSelectedBatches() }
        // Done and save return the same getBatches(true) list.
        binding?.doneButton?.setOnClickListener { returnSelectedBatches(batchAdapter?.getBatches(true)) }
        binding?.footerLayout?.saveButton?.setOnClickListener { returnSelectedBatches(batchAdapter?.getBatches(true)) }
        binding?.locationLayout?.setOnClickListener { presenter?.setPreferredLocation(warehouseId) }
        binding?.barcodeScannerView?.setOnClickListener { presenter?.barcodeScanner?.scannerInteractionListener?.onScanIconClick() }
        binding?.collapsedBarcodeScannerView?.setOnClickListener { presenter?.barcodeScanner?.scannerInteractionListener?.onScanIconClick() }
        binding?.scanProgressLayout?.setOnClickListener { presenter?.barcodeScanner?.scannerInteractionListener?.onScannerClick() }
        binding?.collapsedScanProgressLayout?.setOnClickListener { presenter?.barcodeScanner?.scannerInteractionListener?.onScannerClick() }

        // A presenter that outlives the view is reused, and the next line rebinds it to this
        // fragment.
        if (presenter == null) {
            val extras = bundleOf(
                "item_id" to itemDetails?.item_id,
                "warehouse_id" to warehouseId,
                "unit_conversion_id" to arguments?.getString("unit_conversion_id")
            )
            if (isPickedTracking) {
                extras.putSerializable("picked_batches", pickedBatches)
                    .also { extras.putBoolean("is_picked_tracking_details_selection", true) }
            }
            presenter = BatchSelectionPresenter(this, extras, batchLauncher)
        }

        presenter?.view = this
        // Scanner state is restored only when recreating, matching what onSaveInstanceState wrote.
        if (presenter != null && savedInstanceState != null) {
            presenter?.initBarcodeScanner()
            presenter?.barcodeScanner?.restoreState(savedInstanceState)
        }

        // Saved state wins over arguments. After recreation, the list is what the adapter held at
        // save time, not the caller's original batches.
        val bundle = savedInstanceState ?: arguments
        var batches = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("batches", ArrayList::class.java)
            } else {
                it.getSerializable("batches") as? ArrayList<*>
            }
        } as ArrayList<BatchDetails>?
        batches = batches ?: arrayListOf()

        // The flag is removed after first use. Because arguments outlive recreation, this stops
        // the scan from restarting each time the view is rebuilt.
        if (arguments?.getBoolean("isFromBarcode") == true) {
            syncSelectedBatches()
            arguments?.remove("isFromBarcode")
        } else if (batches.isEmpty() && savedInstanceState == null) {
            onPositionSelected()
        }

        // The flag is removed so the refetch happens once. In this branch the adapter is not built
        // here.
        if (arguments?.getBoolean("is_unit_modified") == true) {
            arguments?.remove("is_unit_modified")
            presenter?.let { batchPresenter ->
                val unit = itemDetails?.unit
                val model = batchPresenter.presenter
                val builder = StringBuilder()
                builder.append("&item_id=").append(model.itemId)
                if (!model.warehouseId.isNullOrBlank()) {
                    builder.append("&" + LocationIdHelper.getLocationOrWarehouseIdKey() + "=" + model.warehouseId)
                }
                if (StringUtils.isNotEmpty(model.unitConversionId)) {
                    builder.append("&unit_conversion_id=").append(model.unitConversionId)
                }
                // Ids are comma-joined, e.g. ids a and b give "&batch_ids=a,b". An empty list
                // gives "&batch_ids=".
                val requestParams = builder
                    .append("&batch_ids=" + batches.joinToString(",") { it.batch_id.toString() })
                    .append("&formatneeded=true")
                    .toString()
                val dataHash = HashMap<String, Any?>()
                dataHash["batches"] = batches
                dataHash["item_unit"] = unit
                model.mAPIRequestController.sendRequest(549, additionalParams = requestParams, dataHash = dataHash)
                model.mView?.showProgressBar(true)
            }
        } else {
            onBatchesFiltered(batches)
        }
    }

    override fun onBatchesFiltered(batches: ArrayList<BatchDetails>) {
        binding?.batchList?.addItemDecoration(
            EntityItemDecoration(mActivity, false, R.color.zb_grey_30, 0, 22)
        )
        batchAdapter = GalleLiaAdapter(this, batches, totalQuantityRequired, moduleName, isPickedTracking)
        binding?.batchList?.adapter = batchAdapter
    }

    /**
     * The empty view and the list, header and bottom bar are always shown in opposite states.
     */
    override fun setEmptyStateVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.emptyState?.emptyView?.visibility = View.VISIBLE
            binding?.quantityHeader?.root?.visibility = View.GONE
            binding?.listContainer?.visibility = View.GONE
            binding?.bottomBar?.visibility = View.GONE
        } else {
            binding?.emptyState?.emptyView?.visibility = View.GONE
            binding?.quantityHeader?.root?.visibility = View.VISIBLE
            binding?.listContainer?.visibility = View.VISIBLE
            binding?.bottomBar?.visibility = View.VISIBLE
        }
    }
}
