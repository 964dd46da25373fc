package cart.ui

import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.barcode.BarcodeSettingsView
import attachment.AttachmentHandler
import barcodeScan.util.RetailBarcodeProcessor
import cart.uiHandler.RetailCustomerSelectionHandler
import cart.viewmodel.RetailCartViewModel
import cart.viewmodel.RetailCustomerDetailViewModel
import checkout.ui.RetailCheckoutFragment
import com.skydoves.balloon.Balloon
import com.zoho.erp.retail.R
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.common.create.LineItemActivity
import constants.StringConstants
import com.zoho.invoice.util.DialogUtils
import databinding.RetailCartBinding
import item.ui.viewmodel.RetailItemViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.listeners.MultiClickListener
import app.einvoice.createSelectionBundle as createTrackingSelectionBundle

/**
 * The cart: the sale's lines with their quantities, the customer and salesperson, the amounts, and
 * the charge button that opens checkout. Embedded beside the item list on tablets, full screen on
 * phones.
 */
class RetailCartFragment : HiltRetailCartFragment() {

    @JvmField var binding: RetailCartBinding? = null

    @JvmField
    var attachmentHandler: AttachmentHandler? = null

    @JvmField
    var balloon: Balloon? = null

    /** Injected; reads the fields of an embedded (price, quantity...) barcode. */
    @JvmField
    var embeddedBarcodeParser: BarcodeSettingsView? = null

    @JvmField
    var itemAdapter: RetailCartItemAdapter? = null

    var cartUiHandler: RetailCustomerSelectionHandler? = null

    /** The sale's custom fields when the cart shows them; their mandatory ones are checked before the sale goes ahead. */
    var customFieldsHandler: com.zoho.finance.util.CustomFieldHelper? = null

    @get:JvmName("cartViewModelInstance")
    val cartViewModel: RetailCartViewModel by viewModels()

    val itemViewModelLazy: Lazy<RetailItemViewModel> = viewModels()

    private val customerViewModel: RetailCustomerDetailViewModel by viewModels()

    lateinit var retailBarcodeProcessor: RetailBarcodeProcessor

    private val lineItemLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            @Suppress("UNCHECKED_CAST") (RetailCartActivityResultCallback(this) as ActivityResultCallback<ActivityResult>)
        )

    private val backStackListener by lazy { RetailCartBackStackListener(this) }

    /** Shown beside the item list (tablet) rather than on its own screen. */
    val isEmbedded: Boolean
        get() = arguments?.getBoolean("is_embedded", false) == true

    override fun shouldShowRegister(): Boolean = !isEmbedded

    override fun getSelectionTitle(): String = "retail_cart_fragment"

    fun getInvoiceViewModel() = viewModel

    fun getCartViewModel() = cartViewModel

    fun getCartAdapter(): RetailCartItemAdapter? = itemAdapter

    fun getCartDetails(): Details? = viewModel.transactionDetails

    val lineItemList: List<LineItem>
        get() = viewModel.getCartLineItems()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cartBinding = RetailCartBinding.inflate(inflater, container, false)
        binding = cartBinding
        return cartBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cartBinding = binding ?: return

        retailBarcodeProcessor = RetailBarcodeProcessor(
            this,
            itemViewModelLazy.value,
            viewModel,
            cartViewModel,
            embeddedBarcodeParser
        )

        itemAdapter = RetailCartItemAdapter(viewModel).also { adapter ->
            adapter.setItemClickListener(RetailCartItemListenerImpl(this))
            cartBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
            cartBinding.recyclerView.adapter = adapter
        }
        // A line edited in its sheet (RetailLineItemFragment's done): that line is re-totalled and the list redrawn.
        childFragmentManager.setFragmentResultListener("transaction_line_item_result", viewLifecycleOwner) { _, result ->
            viewModel.recalculateTotals(viewModel.indexOfCartLine(result.getString("cart_line_item_id")))
            refreshItemList()
        }
        cartBinding.scrollView.setOnScrollChangeListener(CartScrollChangeListener(this))
        cartBinding.checkoutButton.setOnClickListener(MultiClickListener(this, 1))
        // The header's more button opens the cart actions (discount, coupon, salesperson), which
        // report back under cart_more_action_result.
        cartBinding.header.moreActionsBtn.setOnClickListener(app.listeners.ActionClickListener(this, 1))
        parentFragmentManager.setFragmentResultListener("cart_more_action_result", viewLifecycleOwner, FragmentResultDispatcher(this, 0))

        cartUiHandler = RetailCustomerSelectionHandler(
            viewModel,
            customerViewModel,
            cartBinding.customerDetailsBinding,
            this,
            { updateAmountSummary() },
            { },
            viewModel.transactionDetails?.contact_id
        ).also { it.bind(childFragmentManager) }
        // The customer card's label shows and hides the customer's details under it.
        cartBinding.customerDetailsBinding.toggleText.setOnClickListener(ui.listeners.DispatchClickListener2(this, 1))

        bindRegisterViews(cartBinding.registerHeader, cartBinding.registerDetails, !isEmbedded)
        if (isEmbedded) applyModeStyling() else registerBackCallback()
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)

        viewLifecycleOwner.lifecycleScope.launch { collectUiEvents() }
        viewLifecycleOwner.lifecycleScope.launch { collectCheckoutButtonState() }
        viewLifecycleOwner.lifecycleScope.launch { observeRegisterEvents() }
        viewLifecycleOwner.lifecycleScope.launch { collectItemUiState(itemViewModelLazy.value.uiState) }
        viewLifecycleOwner.lifecycleScope.launch { observeCouponUiState(cartViewModel.couponState) }

        cartUiHandler?.fetchCustomerIfNeeded()
        updateSalesperson()
        updateAmountSummary()
        updateCheckoutButton()
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        balloon?.dismiss()
        balloon = null
        itemAdapter = null
        binding = null
        super.onDestroyView()
    }

    /** Embedded beside the item list the cart has no toolbar or register header of its own. */
    fun applyModeStyling() {
        binding?.toolbar?.isVisible = !isEmbedded
        binding?.registerHeader?.root?.isVisible = !isEmbedded
    }

    fun updateSalesperson() {
        val name = viewModel.transactionDetails?.salesperson_name
        binding?.salespersonText?.text = if (name.isNullOrBlank()) getString(R.string.zb_salesperson) else name
    }

    /** Sub total, discount and total of the sale as it stands. */
    fun updateAmountSummary() {
        val details = viewModel.transactionDetails
        val total = details?.total ?: 0.0
        binding?.totalAmount?.text = viewModel.formatAmount(total)
        binding?.summaryLayout?.isVisible = viewModel.getLineItems().isNotEmpty()
        updateCheckoutButton()
    }

    /** Charge is offered for a cart with lines while nothing is loading. */
    fun updateCheckoutButton() {
        val hasLines = viewModel.getLineItems().isNotEmpty()
        val loading = viewModel.loading.value
        binding?.checkoutButton?.isEnabled = hasLines && !loading
        binding?.checkoutButton?.text = getString(R.string.zb_charge, viewModel.formatAmount(viewModel.transactionDetails?.total ?: 0.0))
    }

    /** The summary is already open: the total pulses once to draw the eye to it. */
    fun highlightAmount() {
        val amount = binding?.totalAmount ?: return
        amount.animate().scaleX(1.15f).scaleY(1.15f).setDuration(150).withEndAction {
            amount.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        }.start()
    }

    fun refreshItemList() {
        itemAdapter?.notifyDataSetChanged()
        binding?.emptyState?.isVisible = viewModel.getLineItems().isEmpty()
        updateAmountSummary()
    }

    /**
     * The cart actions' discount result: the sale takes the discount (as the discount sheet's own
     * result does) and the list and amounts are shown again.
     */
    fun handleResult(bundle: Bundle) {
        viewModel.transactionDetails?.discount = bundle.getString("discount")
        viewModel.recalculateTotals(updateReferenceVersion = false)
        refreshItemList()
    }

    fun notifyItemListRefresh() {
        refreshItemList()
    }

    fun onCartAnimationEnd() {
        refreshItemList()
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.isVisible = show
        binding?.checkoutButton?.isEnabled = !show && viewModel.getLineItems().isNotEmpty()
    }

    /** Flips the scroll button between "to the bottom" and "back to the top". */
    fun toggleScrollButton() {
        val button = binding?.scrollButton ?: return
        if (button.tag == "scroll_top") {
            button.tag = "scroll_bottom"
            button.setImageResource(R.drawable.ic_new_down_arrow)
        } else {
            button.tag = "scroll_top"
            button.setImageResource(R.drawable.ic_new_up_arrow)
        }
    }

    /** The applied coupon no longer holds: the cashier removes it or keeps the cart as it is. */
    fun showRemoveCouponWarning() {
        DialogUtils.showConfirmationDialog(
            mActivity,
            getString(R.string.zb_coupon_not_applicable_message),
            DialogConfirmClickListener(this, 0),
            R.string.zb_remove
        )
    }

    /** Opens checkout over the cart. */
    fun submitSale() {
        if (viewModel.getLineItems().isEmpty()) {
            Toast.makeText(mActivity, R.string.zb_no_items, Toast.LENGTH_SHORT).show()
            return
        }
        parentFragmentManager.beginTransaction()
            .add(R.id.container, RetailCheckoutFragment(), "retail_checkout_fragment")
            .addToBackStack("retail_checkout_fragment")
            .commit()
    }

    /** Batch or serial number picking for a cart line. */
    fun openTrackingDetails(lineItem: LineItem, position: Int, unitConversionId: String?) {
        val extras = hashMapOf<String, Any?>(
            "is_total_qty_restriction_needed" to false,
            StringConstants.ITEM_POSITION to position,
            "shouldFetchDataFromOffline" to true,
            "cart_line_item_id" to lineItem.cartLineId,
            "pending_unit_conversion_id" to unitConversionId
        )
        if (lineItem.track_batch_number) {
            val existing = childFragmentManager.findFragmentByTag("tracking_details_fragment")
            if (existing != null && existing.isVisible) return
            val bundle = createTrackingSelectionBundle(
                "batches", viewModel.buildMergedLine(lineItem), 0.0, "invoices",
                viewModel.getWarehouseLocationName(), viewModel.getWarehouseLocationId(), false, extras
            )
            bundle.putString("action", "select_batch_with_qty_request")
            BatchSelectionWithQtyBSFragment().apply { arguments = bundle }
                .show(childFragmentManager, "tracking_details_fragment")
        } else if (lineItem.track_serial_number) {
            val intent = Intent(mActivity, LineItemActivity::class.java)
            intent.putExtras(
                createTrackingSelectionBundle(
                    "serial_numbers", lineItem, 0.0, "invoices",
                    viewModel.getWarehouseLocationName(), viewModel.getWarehouseLocationId(), false, extras
                )
            )
            lineItemLauncher.launch(intent)
        }
    }

    /** A line edited on its own screen comes back: the sale is re-totalled and the list redrawn. */
    fun handleLineItemResult(extras: Bundle?) {
        if (extras != null) {
            viewModel.handleSelectionResult(extras)
        }
        refreshItemList()
    }

    /**
     * Hands [block] each later change of the value [selector] picks from [flow], skipping nulls
     * and the value already held when collection (re)starts, as the scan screen does.
     */
    suspend fun <T, R> observeItemState(flow: StateFlow<T>, selector: (T) -> R?, block: (R) -> Unit) {
        flow.map { selector(it) }
            .distinctUntilChanged()
            .drop(1)
            .filterNotNull()
            .collectLatest { block(it) }
    }

    companion object {
        fun newInstance(isEmbedded: Boolean): RetailCartFragment =
            RetailCartFragment().apply { arguments = bundleOf("is_embedded" to isEmbedded) }
    }
}
