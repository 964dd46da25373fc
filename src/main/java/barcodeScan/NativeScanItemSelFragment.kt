/*
 * Runs a camera barcode-scanning screen that picks retail items and adds them to the cart.
 * onCreateView looks up each required view by id and packs them into a SelectionData binding; the
 * other methods read that binding through a nullable field that onDestroyView clears.
 * onViewCreated wires a RetailBarcodeProcessor and a ScanToggleController to the item, cart and
 * shared view models, and registers the fragment-result listeners through which child sheets and
 * sibling screens report back. It also starts collecting the item UI state while the view is
 * STARTED. When a barcode search completes, handleBarcodeSearchCompleted hands the state to the
 * processor, re-enables scanning and posts a success message, while updateItemDetails and
 * updateCartBar redraw the scanned item's panel and the cart bar from the view models.
 */
package barcodeScan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.barcode.BarcodeSettingsView
import barcodeScan.util.RetailBarcodeProcessor
import app.databinding.BarcodeScanBinding
import databinding.ItemDetailsLayoutBinding
import app.databinding.OpenRegisterButtonBinding
import databinding.QuantityLayoutBinding
import app.databinding.ItemSelectionState
import app.databinding.SelectionData
import databinding.UnitRowBinding
import app.insets.WindowInsetsHelper
import handlers.DispatchingClickListener
import app.listeners.MultiActionClickListener
import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import cart.viewmodel.RetailCartViewModel
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.finance.views.insets.InsetAwareRelativeLayout
import com.zoho.invoice.common.barcodeScan.ScanToggleController
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.buildSkuText
import com.zoho.invoice.util.hasValue
import com.zoho.invoice.util.loadImage
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.views.RobotoMediumButton
import item.ui.viewmodel.RetailItemViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import analytics.ModuleNavigator
import app.einvoice.createSelectionBundle

/**
 * Field state splits in two: binding lives only between onCreateView and onDestroyView, while
 * barcodeScanner outlives view recreation. Every binding access therefore goes through ?. and does
 * nothing once the view is gone.
 */
class NativeScanItemSelFragment : BaseScanFragment() {

    /**
     * One string serves as both the selection title and the analytics screen name, so the two stay
     * equal.
     */
    private val screenName = "item_selection_using_native_scan"
    @JvmField val oneDp = DensityUtils.dpToPx(1f)

    override fun getSelectionTitle(): String = screenName

    var binding: SelectionData? = null
    /**
     * Built once in onViewCreated and then only re-pointed at the new views each time the view is
     * recreated.
     */
    var barcodeScanner: ScanToggleController? = null
    /**
     * Must be injected before onViewCreated, which passes it to the processor; reading this
     * lateinit earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var embeddedBarcodeParser: BarcodeSettingsView
    /**
     * Assigned in onViewCreated; handleBarcodeSearchCompleted depends on it, so collection must
     * not start before that assignment.
     */
    lateinit var retailBarcodeProcessor: RetailBarcodeProcessor

    /**
     * Undoes onViewCreated in reverse. It restores the light status bar that updateCartBar may
     * have switched off and drops the binding so the old views can be freed. It also removes the
     * back-stack listener; without that, each view recreation would add one more listener and the
     * scanner would toggle more than once per back-stack change.
     */
    override fun onDestroyView() {
        setStatusBarLight(true)
        binding = null
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        val view = inflater.inflate(R.layout.native_scan_item_sel_layout, container, false)
        // Lookups whose results are not kept still assert that the id exists, so a layout lacking
        // any of them fails here with the id's name instead of later with a bare null.
        ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.content_layout)
            ?: missingView(view, R.id.content_layout)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.details_layout)
            ?: missingView(view, R.id.details_layout)
        val itemDetailsView = ViewBindings.findChildViewById<View>(view, R.id.item_details_layout)
            ?: missingView(view, R.id.item_details_layout)
        // details_layout is checked twice: anywhere under the root, then specifically inside the
        // item details include.
        ViewBindings.findChildViewById<LinearLayout>(itemDetailsView, R.id.details_layout)
            ?: missingView(itemDetailsView, R.id.details_layout)
        // The item details include must itself be a ScrollView; any other root type throws
        // ClassCastException here.
        val itemDetailsScrollView = itemDetailsView as ScrollView
        val itemImage = ViewBindings.findChildViewById<ImageView>(itemDetailsView, R.id.item_image)
            ?: missingView(itemDetailsView, R.id.item_image)
        val itemName = ViewBindings.findChildViewById<RobotoMediumTextView>(itemDetailsView, R.id.item_name)
            ?: missingView(itemDetailsView, R.id.item_name)
        val quantityView = ViewBindings.findChildViewById<View>(itemDetailsView, R.id.quantity_layout)
            ?: missingView(itemDetailsView, R.id.quantity_layout)
        // Nested includes get their own generated bindings, bound on the include's root view.
        val quantityLayout = QuantityLayoutBinding.bind(quantityView)
        val skuView = ViewBindings.findChildViewById<RobotoRegularTextView>(itemDetailsView, R.id.sku)
            ?: missingView(itemDetailsView, R.id.sku)
        val trackingDetails =
            ViewBindings.findChildViewById<RobotoRegularTextView>(itemDetailsView, R.id.tracking_details)
                ?: missingView(itemDetailsView, R.id.tracking_details)
        val trackingDetailsLabel =
            ViewBindings.findChildViewById<RobotoRegularTextView>(itemDetailsView, R.id.tracking_details_label)
                ?: missingView(itemDetailsView, R.id.tracking_details_label)
        val trackingDetailsLayout =
            ViewBindings.findChildViewById<LinearLayout>(itemDetailsView, R.id.tracking_details_layout)
                ?: missingView(itemDetailsView, R.id.tracking_details_layout)
        val unitRowView = ViewBindings.findChildViewById<View>(itemDetailsView, R.id.unit_row)
            ?: missingView(itemDetailsView, R.id.unit_row)
        val unitRow = UnitRowBinding.bind(unitRowView)
        val itemDetails = ItemDetailsLayoutBinding(
            itemDetailsScrollView, itemImage, itemName, quantityLayout, skuView, trackingDetails,
            trackingDetailsLabel, trackingDetailsLayout, unitRow
        )
        val nativeBarcodeView = ViewBindings.findChildViewById<View>(view, R.id.native_barcode_layout)
            ?: missingView(view, R.id.native_barcode_layout)
        ViewBindings.findChildViewById<ProgressBar>(nativeBarcodeView, R.id.loading)
            ?: missingView(nativeBarcodeView, R.id.loading)
        ViewBindings.findChildViewById<LinearLayout>(nativeBarcodeView, R.id.loading_layout)
            ?: missingView(nativeBarcodeView, R.id.loading_layout)
        // The scanner include's root must be a RelativeLayout, or the cast throws.
        val nativeBarcodeRoot = nativeBarcodeView as RelativeLayout
        val scanBarcode = ViewBindings.findChildViewById<RobotoMediumButton>(nativeBarcodeView, R.id.scan_barcode)
            ?: missingView(nativeBarcodeView, R.id.scan_barcode)
        val scanFragment = ViewBindings.findChildViewById<FrameLayout>(nativeBarcodeView, R.id.scan_fragment)
            ?: missingView(nativeBarcodeView, R.id.scan_fragment)
        val nativeBarcode = BarcodeScanBinding(nativeBarcodeRoot, scanBarcode, scanFragment)
        ViewBindings.findChildViewById<InsetAwareRelativeLayout>(view, R.id.native_scan_button_layout)
            ?: missingView(view, R.id.native_scan_button_layout)
        val openRegisterView = ViewBindings.findChildViewById<View>(view, R.id.open_register_button)
            ?: missingView(view, R.id.open_register_button)
        val openRegisterButton = OpenRegisterButtonBinding.bind(openRegisterView)
        val registerWarningView = ViewBindings.findChildViewById<View>(view, R.id.register_warning_banner)
            ?: missingView(view, R.id.register_warning_banner)
        val registerWarningBanner = ItemSelectionState.bind(registerWarningView)
        // The inflated root must be a RelativeLayout; the same object is returned below as the
        // fragment's view.
        val rootLayout = view as RelativeLayout
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.scan_layout)
            ?: missingView(view, R.id.scan_layout)
        val startScannerButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.start_scanner_button)
            ?: missingView(view, R.id.start_scanner_button)
        val totalItems = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.total_items)
            ?: missingView(view, R.id.total_items)
        val totalItemsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.total_items_layout)
            ?: missingView(view, R.id.total_items_layout)
        val viewCartBtn = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.view_cart_btn)
            ?: missingView(view, R.id.view_cart_btn)
        // Arguments go in SelectionData's constructor order; the later methods reach every view
        // through this one object.
        binding = SelectionData(
            rootLayout, itemDetails, nativeBarcode, openRegisterButton, registerWarningBanner,
            startScannerButton, totalItems, totalItemsLayout, viewCartBtn
        )
        return rootLayout
    }

    /**
     * Returning Nothing lets each elvis branch type-check as the view type. The message carries
     * the resource name in package:type/entry form, so the failing id is readable.
     */
    private fun missingView(root: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Both view models are scoped to this fragment by viewModels(). They are created lazily on
     * first access and kept across configuration changes.
     */
    val itemViewModel: RetailItemViewModel by viewModels()
    val cartViewModel: RetailCartViewModel by viewModels()

    /**
     * Fires on every change to the parent's back stack, push or pop, and flips the scanner each
     * time, e.g. off while another screen covers this one and back on when it is popped.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        barcodeScanner?.toggleScanner()
    }

    /**
     * registerForActivityResult must run before the fragment reaches CREATED. A property
     * initializer runs at construction and satisfies that; moving this into a click handler would
     * throw IllegalStateException.
     */
    private val trackingDetailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0) as ActivityResultCallback<ActivityResult>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new processor is built for each view, since it holds this fragment and the current
        // view models.
        retailBarcodeProcessor = RetailBarcodeProcessor(
            fragment = this,
            itemViewModel = itemViewModel,
            commonViewModel = viewModel,
            retailCartVM = cartViewModel,
            embeddedBarcodeConfig = embeddedBarcodeParser
        ).apply {
            // When the processor's fallback runs, the user gets the no-item toast and then the
            // product picker with the items the last search found.
            fallbackAction = {
                showInfoMessage(R.string.zb_no_item_found_for_barcode)
                showMatchProductSelectionFragment()
            }
        }
        // The first creation of the view builds the controller. After recreation the controller is
        // kept and only handed the new scan layout and button.
        if (barcodeScanner == null) {
            val barcodeLayout = binding?.nativeBarcode
            barcodeScanner = ScanToggleController(
                fragment = this,
                scanLayout = barcodeLayout,
                scanButton = binding?.startScannerButton
            ).apply {
                canShowCloseIcon = true
                // The more-options icon appears only outside the tablet layout.
                showMoreIcon = !ModuleNavigator.isTabletLayout(this@NativeScanItemSelFragment)
                listener = ValueHolder(this@NativeScanItemSelFragment)
            }
        } else {
            barcodeScanner?.apply {
                scanLayout = binding?.nativeBarcode
                scanButton = binding?.startScannerButton
                // The recreated buttons carry no listeners yet, so they must be attached again.
                setupClickListeners()
            }
        }
        setUpRegisterViews()
        // Wires the quantity stepper buttons, text watcher and focus listener for the scanned
        // item's quantity.
        binding?.itemDetails?.quantityLayout?.apply {
            secondaryQuantityButton.setOnClickListener(
                DispatchingClickListener(this@NativeScanItemSelFragment, 1)
            )
            primaryQuantityButton.setOnClickListener(
                MultiActionClickListener(this@NativeScanItemSelFragment, 1)
            )
            val quantityEditText: RobotoRegularEditText = tvQty
            quantityEditText.addTextChangedListener(QuantityWatcher(this@NativeScanItemSelFragment))
            quantityEditText.onFocusChangeListener =
                FocusStrokeListener(this, this@NativeScanItemSelFragment)
        }

        binding?.viewCartBtn?.setOnClickListener(
            barcodeScan.MultiActionClickListener(this@NativeScanItemSelFragment, 0)
        )


        // Results from sheets this fragment shows on its child manager arrive here, e.g. the batch
        // sheet under "select_batch_with_qty_request" and the unit picker under
        // "unit_conversion_result". Binding the listeners to viewLifecycleOwner removes them when
        // the view is destroyed.
        with(childFragmentManager) {
            setFragmentResultListener(
                "select_batch_with_qty_request",
                viewLifecycleOwner,
                SelectionResultListener(this@NativeScanItemSelFragment, 0)
            )
            setFragmentResultListener(
                "unit_conversion_result",
                viewLifecycleOwner,
                ScanResultListener(this@NativeScanItemSelFragment, 0)
            )
            setFragmentResultListener(
                "dismiss_fragment",
                viewLifecycleOwner,
                CheckoutResultListener(0, this@NativeScanItemSelFragment)
            )
            setFragmentResultListener(
                "show_barcode_scan_more_options",
                viewLifecycleOwner,
                SpinnerResultListener(this@NativeScanItemSelFragment, 0)
            )
        }

        // The processor registers its own result listeners; when one of its flows adds an item,
        // onSuccess moves on to checkout.
        retailBarcodeProcessor.registerResultListeners { onSuccess() }

        // This key is listened for on the parent manager, so it receives results set by sibling
        // screens rather than by this fragment's own sheets.
        parentFragmentManager.setFragmentResultListener(
            "native_scan_cart_action_result",
            viewLifecycleOwner,
            FragmentResultHandler(this@NativeScanItemSelFragment, 0)
        )

        // clipToOutline trims the scanner container to the outline of the background set next, so
        // the camera preview takes that shape.
        binding?.nativeBarcode?.scanFragment?.clipToOutline = true
        binding?.nativeBarcode?.scanFragment?.setBackgroundResource(R.drawable.ic_zr_native_scan_bg)

        // Pads the register banner for the navigation bar and display cutout.
        binding?.registerWarningBanner?.root?.let {
            WindowInsetsHelper.applyWindowInsets(
                view = it, consumerTypes = intArrayOf(
                    WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()
                ),
                applyAllTypes = true
            )
        }

        // Register state updates are collected only while the view is at least STARTED. They are
        // skipped entirely when no register is mapped.
        if (viewModel.isRegisterEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.events.collectLatest {
                        updateRegisterState(
                            this@NativeScanItemSelFragment,
                            it.event,
                            it.errorMessage,
                            it.successMessage,
                            binding?.openRegisterButton
                        )
                    }
                }
            }
        }
        bindRegisterViews(binding?.openRegisterButton, binding?.registerWarningBanner, shouldShowRegister())

        // Starts the scanner state for the new view; after this, the back-stack listener keeps
        // toggling it.
        barcodeScanner?.toggleScanner()
        // Draws the cart bar at once from the current cart instead of waiting for a change.
        updateCartBar()

        val itemUiStateFlow = itemViewModel.uiState

        // Two child coroutines let errors and search results be observed independently.
        // repeatOnLifecycle cancels both below STARTED and restarts them on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    itemUiStateFlow
                        .observeState(
                            selector = { it.errorState },
                            block = {
                                mActivity.handleNetworkError(
                                    it.errorCode ?: -1,
                                    it.message
                                )
                            }
                        )
                }

                launch {
                    itemUiStateFlow
                        .observeState(
                            selector = { it.updateUI },
                            block = ::handleBarcodeSearchCompleted
                        )
                }
            }
        }
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
        // Screen tracking runs only when the app delegate exists and analytics is turned on.
        val appDelegate = BaseAppDelegate.instance
        if (appDelegate != null && appDelegate.isAppticsEnabled) {
            AppticsScreenTracker.screenAttached(screenName)
        }
    }

    // Emits only later changes of the selected value, skipping nulls and the value present at subscription.
    private suspend fun <T, R> StateFlow<T>.observeState(selector: (T) -> R?, block: (R) -> Unit) {
        // Each value passes in turn through distinctUntilChanged, drop(1) and filterNotNull. For
        // example, selector results false, true, true, false reach block only as true, false.
        // repeatOnLifecycle subscribes again every time the view returns to STARTED, and the drop
        // keeps a value already held in the state from being handled a second time.
        map { selector(it) }
            .distinctUntilChanged()
            .drop(1)
            .filterNotNull()
            .collectLatest { block(it) }
    }

    /**
     * Called only with non-null values that differ from the previous one; false means the search
     * is still pending and nothing happens.
     */
    private fun handleBarcodeSearchCompleted(isCompleted: Boolean) {
        if (!isCompleted) {
            return
        }
        // The processor resolves the scanned item from the item state. It receives the navigation
        // to checkout as a lambda to call on success.
        retailBarcodeProcessor.scanItemFromState {
            findNavController().navigate(
                R.id.action_select_items_using_native_scan_to_retail_checkout
            )
        }
        // Read after the processor call, so the selected item and message are those current once
        // the processor has run.
        val uiState = itemViewModel.uiState.value
        val selectedItem = uiState.selectItem
        val scanMessage = uiState.apiState.successMessage
        // Marks the search as done and re-enables scanning before any message is posted.
        barcodeScanner?.apply {
            barcodeSearchCompleted = true
            setScanEnabled(true)
            // A success message is posted only when an item was selected and the API's success
            // message has a value.
            if (selectedItem != null && scanMessage.hasValue()) {
                val message = scanMessage ?: ""
                val bgColor = ContextCompat.getColor(context, R.color.white)
                val textColor = ContextCompat.getColor(context, R.color.zb_primary_text)
                val bundle = Bundle()
                bundle.putString("message", message)
                bundle.putInt("bg_color", bgColor)
                bundle.putInt("text_color", textColor)
                bundle.putBoolean("is_success_message", true)
                (host as? Fragment)?.childFragmentManager?.setFragmentResult("message_details", bundle)
            }
        }
    }

    /**
     * Builds the arguments for the batch and serial screens. hashMapOf keeps null values, so a
     * null lineItem gives "cart_line_item_id" a null entry rather than leaving it out. The
     * quantity argument is fixed at 0.0 and the module at "invoices".
     */
    fun getTrackingBundle(lineItem: LineItem?, type: String, pendingUnitConversionId: String?): Bundle {
        val extras = hashMapOf<String, Any?>(
            "is_total_qty_restriction_needed" to false,
            "shouldFetchDataFromOffline" to true,
            "cart_line_item_id" to lineItem?.cartLineId,
            "pending_unit_conversion_id" to pendingUnitConversionId
        )
        val customerId = viewModel.getWarehouseLocationId()
        val warehouseId = viewModel.getWarehouseLocationName()
        return createSelectionBundle(type, lineItem, 0.0, "invoices", warehouseId, customerId, false, extras)
    }

    /**
     * Batch tracking is checked first, so an item tracking both opens the batch sheet. A null
     * line, or one tracking neither, opens nothing. The batch sheet gets the view model's merged
     * line, while the serial activity gets the line as passed.
     */
    fun openTrackingDetails(lineItem: LineItem?, pendingUnitConversionId: String?) {
        if (lineItem != null && lineItem.track_batch_number) {
            val fragment = childFragmentManager.findFragmentByTag("tracking_details_fragment")
            // A sheet already visible under this tag blocks a second one. A present but hidden
            // sheet does not, and a new one is shown.
            if (fragment == null || !fragment.isVisible) {
                val bundle = getTrackingBundle(
                    viewModel.buildMergedLine(lineItem),
                    "batches",
                    pendingUnitConversionId
                )
                // The action names the request key registered in onViewCreated, so the sheet's
                // result returns to that listener.
                bundle.putString("action", "select_batch_with_qty_request")
                val batchFragment = BatchSelectionWithQtyBSFragment()
                batchFragment.arguments = bundle
                batchFragment.show(childFragmentManager, "tracking_details_fragment")
            }
        } else if (lineItem != null && lineItem.track_serial_number) {
            val intent = Intent(mActivity, LineItemActivity::class.java)
            intent.putExtras(getTrackingBundle(lineItem, "serial_numbers", pendingUnitConversionId))
            // The serial-number activity's result comes back through trackingDetailsLauncher.
            trackingDetailsLauncher.launch(intent)
        }
    }

    fun setStatusBarLight(lightStatusBar: Boolean) {
        val windowInsetsController =
            WindowCompat.getInsetsController(mActivity.window, mActivity.window.decorView)
        // true gives dark status-bar icons for light backgrounds; false gives light icons for dark
        // ones.
        windowInsetsController.isAppearanceLightStatusBars = lightStatusBar
    }

    /**
     * Redraws the scanned item's panel from the item state and its cart line. It returns early
     * when nothing is selected or the view is gone.
     */
    fun updateItemDetails() {
        val selectedItem = itemViewModel.uiState.value.selectItem ?: return
        if (binding == null) return

        // The panel is made visible before updateCartBar reads its visibility to choose the
        // background.
        setDetailsVisible(true)

        binding?.itemDetails?.apply {
            itemName.text = selectedItem.name
            val sku = selectedItem.sku
            skuView.apply {
                if (sku.hasValue()) {
                    text = buildSkuText(mActivity, sku)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            val imageDocId = selectedItem.image_document_id
            itemImage.apply {
                // Images load only when the item image preference is on; otherwise the image view
                // is removed from layout.
                if (PreferenceUtil.isItemImageEnabled(mActivity)) {
                    loadImage(this, imageDocId)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

        // The item's line in the cart, or null when it is not in the cart. In that case the
        // tracking click opens nothing and the unit row stays hidden.
        val item = viewModel.findLineItem(selectedItem.item_id, null)
        val formattedQty = StringUtils.formatQuantity(viewModel.getItemQuantity(selectedItem.item_id))
        // Tracked items show their quantity as clickable text that opens the tracking screen;
        // untracked items show it in the editable field. The title and tracking views swap
        // visibility accordingly.
        val hasTracking = (selectedItem.track_serial_number || selectedItem.track_batch_number)

        binding?.itemDetails?.run {
            trackingDetailsLayout.visibility = if (hasTracking) View.VISIBLE else View.GONE
            quantityLayout.serialNumbersTitle.visibility = if (hasTracking) View.GONE else View.VISIBLE
            quantityLayout.serialNumbers.visibility = if (hasTracking) View.VISIBLE else View.GONE
            if (hasTracking) {
                quantityLayout.serialNumbers.apply {
                    this.text = formattedQty
                    setOnClickListener { openTrackingDetails(item, null) }
                }
            } else {
                quantityLayout.tvQty.setText(formattedQty)
            }

            var baseUnit = item?.unit
            // The unit row needs a cart line with a unit that has conversions; otherwise baseUnit
            // is cleared and the row hidden. For example, a line in unit "box" with conversions
            // shows "box", and a tap opens the unit picker.
            if (item == null || baseUnit == null || !viewModel.unitConversion.hasUnitConversions(item)) {
                baseUnit = null
            }

            val unitVis = if (baseUnit.hasValue()) View.VISIBLE else View.GONE
            unitRow.unitLayout.visibility = unitVis
            unitRow.stockUnit.text = baseUnit
            unitRow.unitLayout.setOnClickListener {
                showUnitConversionDialog(item, false)
            }

            if (hasTracking) {
                // Serial tracking wins when both flags are set, showing the scanned serial number;
                // otherwise the scanned batch's number is shown.
                val (titleRes, fieldValue) =
                    if (selectedItem.track_serial_number) {
                        R.string.zb_serial_number_text to selectedItem.scannedSerialNumber
                    } else {
                        R.string.zb_batch_number_text to selectedItem.scannedBatch?.batch_number
                    }

                // The label's format argument is filled with an empty string.
                trackingDetailsLabel.text = getString(titleRes, "")
                // A missing scanned value shows as empty text.
                trackingDetails.text = fieldValue ?: ""
            }
        }
    }

    /** An item picked from the scan's selection sheets was added: on to checkout, as after a direct match. */
    fun onSuccess() {
        // Reached from the processor's result listeners registered in onViewCreated.
        findNavController().navigate(R.id.action_select_items_using_native_scan_to_retail_checkout)
    }

    /** A short toast on the scan screen, e.g. when a scanned barcode matches no item. */
    fun showInfoMessage(messageRes: Int) {
        InvoiceUtil.showToast(mActivity, getString(messageRes))
    }

    /**
     * Offers the items the last search found, so the user can pick the product the scan meant.
     * One picker at a time.
     */
    fun showMatchProductSelectionFragment() {
        // Only a visible picker blocks a new one; a hidden one under the same tag does not.
        if (childFragmentManager.findFragmentByTag("item_selection_bottom_sheet")?.isVisible == true) return
        ItemSelectionBottomSheet().show(childFragmentManager, "item_selection_bottom_sheet")
    }

    /** The open-register button and the no-session banner, as the register stands now. */
    fun setUpRegisterViews() {
        bindRegisterViews(binding?.openRegisterButton, binding?.registerWarningBanner, shouldShowRegister())
    }

    /**
     * The unit picker for a cart line; nothing for a line not in the cart. Repeated taps don't
     * stack a second sheet. The picked unit comes back as "unit_conversion_result". The only
     * caller passes false; the sheet is the same either way.
     */
    fun showUnitConversionDialog(lineItem: LineItem?, isNewLine: Boolean) {
        if (lineItem == null) return
        val fragmentTag = "item_unit_conversions_fragment"
        // Unlike the batch sheet, any fragment under this tag blocks a new picker, whether visible
        // or not.
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null) return
        val args = bundleOf(
            "unit_conversion_id" to (lineItem.unit_conversion_id ?: ""),
            "unit_id" to lineItem.base_unit_id,
            "unit_group_id" to lineItem.unit_group_id,
            "cart_line_item_id" to lineItem.cartLineId
        )
        ItemUnitConversionsFragment().apply { arguments = args }.show(childFragmentManager, fragmentTag)
    }

    /**
     * Back on the item selection screen of a tablet: the list pane takes 65% of the width and the
     * details pane the rest, the split the item selection screens use.
     */
    fun setDrawerWidthFraction() {
        ModuleNavigator.setPaneWeights(0.65f, 0.35f, this)
    }

    /**
     * GONE removes the panel from layout entirely. updateCartBar reads this visibility, so it
     * should run after any change here.
     */
    fun setDetailsVisible(visible: Boolean) {
        binding?.itemDetails?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A cart line changed on the cart screen: works the cart's totals out again. */
    fun updateCart() {
        viewModel.recalculateTotals()
    }

    /** Shows the cart as it now is: the cart bar and the scanned item's details. */
    fun refreshCartView() {
        // Order matters: details first, so the panel's visibility is settled before the cart bar
        // picks the background colour from it.
        updateItemDetails()
        updateCartBar()
    }

    /**
     * Shows the cart bar only on phones with at least one distinct item, e.g. three distinct items
     * show "3". It then picks the background from the details panel's visibility and sets the
     * status-bar icons to match.
     */
    fun updateCartBar() {
        val cartCount = viewModel.countDistinctItems()

        // Tablets never show this bar, whatever the count.
        val showCart = if (mActivity.isTablet) {
            false
        } else {
            cartCount > 0
        }

        if (showCart)  {
            binding?.totalItemsLayout?.visibility = View.VISIBLE
            binding?.viewCartBtn?.visibility = View.VISIBLE
            binding?.totalItems?.text = cartCount.toString()
        } else  {
            binding?.totalItemsLayout?.visibility = View.GONE
            binding?.viewCartBtn?.visibility = View.GONE
        }
        // The background comes from one colour while the details panel is visible and from another
        // while it is hidden.
        val bgColorRes = if (binding?.itemDetails?.root?.visibility == View.VISIBLE) {
            R.color.zb_org_creation_info_bg
        } else {
            R.color.zom_bluish_black_bg
        }
        val bgColor = ContextCompat.getColor(mActivity, bgColorRes)
        binding?.root?.setBackgroundColor(bgColor)
        // Icons are dark in the tablet layout or when the background's luminance is above 0.5. For
        // example, white has luminance 1.0 and gets dark icons, while black has 0 and gets light
        // icons outside the tablet layout.
        setStatusBarLight(ModuleNavigator.isTabletLayout(this) || ColorUtils.calculateLuminance(bgColor) > 0.5)
    }

}
