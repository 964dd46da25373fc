/*
 * Shows a searchable grid of retail items and adds the chosen items to the current sale held by
 * the inherited viewModel, while itemViewModel loads and searches the item list. onCreateView
 * binds the layout by hand into RetailItemListBinding. onViewCreated wires the toolbar, insets,
 * search, fragment-result listeners and barcode scanning, then observes itemViewModel's uiState
 * and runs a first search. Each list update either rebuilds RetailItemAdapter from the cursor or,
 * when an item is selected, passes it to handleItemSelected. Batch and serial-number choices come
 * back through fragment results or lineItemLauncher into handleUpdateResult, and updateCartView
 * then refreshes the cart bar on phones or signals the tablet cart.
 */
package item.ui.screen

import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cart.customer.ui.ItemListResultCallback
import cart.customer.ui.RetailItemResultCallback
import cart.customer.ui.ViewClickDispatcher
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.util.StringUtils
import common.ItemSearchLayout
import common.ItemSearchLayout.SearchCallback
import constants.StringConstants
import app.databinding.OpenRegisterButtonBinding
import app.databinding.ProgressBarBinding
import app.databinding.ItemSelectionState
import databinding.RetailItemListBinding
import app.databinding.ToolbarBinding3
import analytics.ModuleNavigator as NavigationHelper
import app.insets.WindowInsetsHelper
import item.data.model.ItemListDetails
import item.ui.viewmodel.RetailItemUiState
import item.ui.viewmodel.RetailItemViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import analytics.ModuleNavigator
import app.einvoice.createSelectionBundle as createTrackingSelectionBundle

/**
 * itemViewModel is scoped to this fragment by viewModels() and owns the item cursor and search
 * state; the inherited viewModel holds the sale's line items, register state and warehouse
 * location.
 */
class RetailItemListFragment : BaseRetailItemListFragment() {

    /**
     * Used both as the selection title and as the analytics screen name.
     */
    private val screenName = "retail_item_list"

    override fun getSelectionTitle(): String = screenName

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    var binding: RetailItemListBinding? = null

    /**
     * Null until the first non-empty result, so notify calls before then do nothing; replaced by a
     * new adapter on each list update.
     */
    var adapter: RetailItemAdapter? = null

    private val itemViewModel: RetailItemViewModel by viewModels()

    /**
     * Kept as one instance so onDestroyView can remove the same object that onViewCreated added;
     * otherwise each new view would stack another listener.
     */
    private val backStackListener = RetailItemListBackStackListener(this)

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created; it is handed to BarcodeScanHandler in
     * onViewCreated.
     */
    private val barcodeScanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), @Suppress("UNCHECKED_CAST") (RetailItemResultCallback(2, this) as ActivityResultCallback<ActivityResult>))

    /**
     * Used only for serial-tracked cart lines that already have serial numbers, which are edited
     * in LineItemActivity.
     */
    private val lineItemLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), @Suppress("UNCHECKED_CAST") (ItemListResultCallback(1, this) as ActivityResultCallback<ActivityResult>))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val mView = inflater.inflate(R.layout.retail_item_list_layout, container, false)
        // Binds every required child view; the first missing one ends in the exception below
        var missingId = R.id.app_bar_layout
        // missingId is advanced before each lookup, so when a lookup yields null and return@run
        // leaves the block it names exactly that view; reaching return root skips the throw.
        run {
            val appBarLayout =
                ViewBindings.findChildViewById<AppBarLayout>(mView, R.id.app_bar_layout) ?: return@run
            missingId = R.id.barcode_icon
            val barcodeIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(mView, R.id.barcode_icon) ?: return@run
            missingId = R.id.cart_item_quantity
            val cartItemQuantity =
                ViewBindings.findChildViewById<RobotoMediumTextView>(mView, R.id.cart_item_quantity)
                    ?: return@run
            missingId = R.id.cart_layout
            val cartLayout =
                ViewBindings.findChildViewById<FrameLayout>(mView, R.id.cart_layout) ?: return@run
            missingId = R.id.cart_message
            val cartMessage =
                ViewBindings.findChildViewById<RobotoRegularTextView>(mView, R.id.cart_message) ?: return@run
            missingId = R.id.empty_layout
            val emptyLayout =
                ViewBindings.findChildViewById<LinearLayout>(mView, R.id.empty_layout) ?: return@run
            missingId = R.id.empty_message_image
            // This view, items_layout and view_cart_text are only checked for presence;
            // RetailItemListBinding keeps no field for them.
            ViewBindings.findChildViewById<ImageView>(mView, R.id.empty_message_image) ?: return@run
            missingId = R.id.empty_text
            val emptyText =
                ViewBindings.findChildViewById<RobotoRegularTextView>(mView, R.id.empty_text) ?: return@run
            missingId = R.id.item_list
            val itemList =
                ViewBindings.findChildViewById<RecyclerView>(mView, R.id.item_list) ?: return@run
            missingId = R.id.items_layout
            ViewBindings.findChildViewById<CoordinatorLayout>(mView, R.id.items_layout) ?: return@run
            missingId = R.id.open_register_button
            val openRegisterButtonView =
                ViewBindings.findChildViewById<View>(mView, R.id.open_register_button) ?: return@run
            // Included layouts are bound with their own binding classes from the include's root
            // view.
            val openRegisterButton = OpenRegisterButtonBinding.bind(openRegisterButtonView)
            missingId = R.id.progress_bar
            val progressBarView =
                ViewBindings.findChildViewById<View>(mView, R.id.progress_bar) ?: return@run
            val progressBar = ProgressBarBinding.bind(progressBarView)
            missingId = R.id.register_warning_banner
            val registerWarningBannerView =
                ViewBindings.findChildViewById<View>(mView, R.id.register_warning_banner) ?: return@run
            val registerWarningBanner =
                ItemSelectionState.bind(registerWarningBannerView)
            missingId = R.id.retail_items_layout
            val retailItemsLayout =
                ViewBindings.findChildViewById<LinearLayout>(mView, R.id.retail_items_layout) ?: return@run
            missingId = R.id.search_layout
            val searchLayout =
                ViewBindings.findChildViewById<ItemSearchLayout>(mView, R.id.search_layout) ?: return@run
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(mView, R.id.toolbar) ?: return@run
            val toolbar = ToolbarBinding3.bind(toolbarView)
            missingId = R.id.view_cart
            val viewCart =
                ViewBindings.findChildViewById<MaterialCardView>(mView, R.id.view_cart) ?: return@run
            missingId = R.id.view_cart_text
            ViewBindings.findChildViewById<RobotoMediumTextView>(mView, R.id.view_cart_text) ?: return@run
            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            val root = mView as RelativeLayout
            binding = RetailItemListBinding(
                root,
                appBarLayout,
                barcodeIcon,
                cartItemQuantity,
                cartLayout,
                cartMessage,
                emptyLayout,
                emptyText,
                itemList,
                openRegisterButton,
                progressBar,
                registerWarningBanner,
                retailItemsLayout,
                searchLayout,
                toolbar,
                viewCart
            )
            return root
        }
        // getResourceName gives the full package:type/name of the missing id, for the message.
        val resourceName = mView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Back from the phone's cart screen (MobileCartActivity), which edits, clears or completes the
     * same sale: the rows and the cart bar show the sale as it now is.
     */
    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
        updateCartView()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view tree; the back-stack listener is removed here
        // because onViewCreated adds it again for each new view.
        binding = null
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }


    /**
     * Created once and kept across view recreation; only its result listener is swapped per view,
     * and its state is saved and restored with the fragment.
     */
    @JvmField var barcodeScanner: BarcodeScanHandler? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // barcodeScanner is still null if the view was never created, so nothing is saved then.
        barcodeScanner?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.let {
            it.titleText.text = getString(R.string.sales)
            lockDrawer()
            // The more-options button is shown only on phones.
            it.moreOptionButton.visibility = if (mActivity.isTablet) View.GONE else View.VISIBLE
            it.backButton.visibility = View.VISIBLE
        }
        binding?.let { WindowInsetsHelper.applySystemBarInsets(it.toolbar.root, 1, false) }
        binding?.let { WindowInsetsHelper.applySystemBarInsets(it.appBarLayout, 5, false) }
        // The item list is padded for the navigation bar, display cutout and keyboard, but not at
        // the top.
        binding?.let {
            WindowInsetsHelper.applyInsets(
                it.itemList,
                intArrayOf(
                    WindowInsetsCompat.Type.navigationBars(),
                    WindowInsetsCompat.Type.displayCutout(),
                    WindowInsetsCompat.Type.ime()
                ),
                applyTop = false
            )
        }
        binding?.let { WindowInsetsHelper.applySystemBarInsets(it.cartLayout, 9, false) }
        binding?.toolbar?.backButton?.setOnClickListener {
            mActivity.onBackPressed()
        }
        hideKeyboardIfShown()
        binding?.toolbar?.moreOptionButton?.setOnClickListener {
            ViewClickDispatcher(this@RetailItemListFragment, 13).onClick(it)
        }
        // A blank field relists items at once through searchItems(null); a submit searches the
        // typed text.
        binding?.searchLayout?.setListener(object : SearchCallback {
            override fun onTextChanged(text: String?) {
                if (text.isNullOrBlank()) {
                    searchItems(null)
                }
            }

            override fun onScanClicked() {
                barcodeScanner?.startScan()
            }

            override fun onSubmit(text: String) {
                searchItems(text)
            }
        })
        // Typed or scanned text (a hardware scanner's code ends with a newline) searches once it settles.
        binding?.searchLayout?.setListener(SearchCallbackAdapter(this))
        // Serial-number and batch choices from child sheets both end in handleUpdateResult; the
        // batch key matches the action put into the bundle in showTrackingDetails.
        childFragmentManager.setFragmentResultListener(
            "select_serial_number_request",
            viewLifecycleOwner
        ) { _, bundle ->
            handleUpdateResult(bundle)
        }
        childFragmentManager.setFragmentResultListener(
            "select_batch_with_qty_request",
            viewLifecycleOwner
        ) { _, bundle ->
            handleUpdateResult(bundle)
        }
        // Registered against the fragment rather than its view, so it stays for the whole fragment
        // lifetime.
        parentFragmentManager.setFragmentResultListener(
            "refresh_item_list_view",
            this,
            RetailItemListResultListener(this)
        )

        parentFragmentManager.addOnBackStackChangedListener(backStackListener)

        // After a unit is chosen, tracking details open for the selected item's cart line with the
        // returned position (-1 when absent) and conversion id; with no selected item the result
        // is ignored.
        childFragmentManager.setFragmentResultListener(
            "unit_conversion_result",
            viewLifecycleOwner
        ) { _, result ->
            val selectedItem = itemViewModel.uiState.value.selectItem ?: return@setFragmentResultListener
            showTrackingDetails(
                viewModel.findLineItem(selectedItem.item_id, null),
                result.getInt(StringConstants.ITEM_POSITION, -1),
                result.getString("unit_conversion_id")
            )
        }
        // Runs only while the view is STARTED; of all events, only the hide_keyboard source is
        // acted on here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    if (it.source == "hide_keyboard") {
                        hideKeyboardIfShown()
                    }
                }
            }
        }
        binding?.barcodeIcon?.setOnClickListener {
            barcodeScanner?.startScan()
        }
        parentFragmentManager.setFragmentResultListener(
            "item_list_cart_action_result",
            viewLifecycleOwner
        ) { _, _ ->
            updateCartView()
        }
        // The scan button inside the search field is hidden, since isScanEnabled is set to false
        // just before; scanning starts from barcodeIcon instead. The clear button is hidden too.
        binding?.searchLayout?.let { searchLayout ->
            searchLayout.isScanEnabled = false
            searchLayout.binding.clearButton.visibility = View.GONE
            searchLayout.binding.scanButton.visibility =
                if (searchLayout.isScanEnabled) View.VISIBLE else View.GONE
        }
        // Focus goes to the search field so typed or scanned characters land there, and the soft
        // keyboard is then hidden.
        binding?.searchLayout?.binding?.searchField?.requestFocus()
        mActivity.hideKeyboard()
        // Register events are collected only when registerEnabled is true. collectLatest drops
        // handling of an event when a newer one arrives.
        if (viewModel.isRegisterEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.events.collectLatest { event ->
                        updateRegisterState(
                            this@RetailItemListFragment,
                            event.event,
                            event.errorMessage,
                            event.successMessage,
                            binding?.openRegisterButton
                        )
                    }
                }
            }
        }
        // The register button and warning banner are bound whether or not isRegisterEnabled is
        // true; only event collection depends on it.
        bindRegisterViews(
            binding?.openRegisterButton,
            binding?.registerWarningBanner,
            true
        )

        updateCartView()
        val uiState = itemViewModel.uiState
        observeUIState(uiState)
        // The list opens with the items the search field matches (all of them when it is blank).
        searchItems(null)
        setupGridLayout()
        // The handler survives view recreation, so only a fresh fragment builds one; the result
        // listener is reset to this fragment each time and state is restored only when the view is
        // rebuilt from saved state.
        if (barcodeScanner == null) {
            barcodeScanner = BarcodeScanHandler(this, barcodeScanLauncher, "invoices")
        }
        barcodeScanner?.let {
            it.resultListener = RetailItemListBarcodeListener(this)
            if (savedInstanceState != null) {
                it.restoreState(savedInstanceState)
            }
        }
        // Screen-attach tracking, only when analytics is enabled for the app
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            AppticsScreenTracker.screenAttached(screenName)
        }
    }


    /**
     * Three child coroutines each watch one field; all stop when the view drops below STARTED and
     * restart on return, when the StateFlow re-emits its current value so the screen catches up.
     */
    private fun observeUIState(uiState: StateFlow<RetailItemUiState>) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState(uiState, { it.errorState }, ::handleError) }
                launch { observeState(uiState, { it.isLoading }, ::showLoading) }
                launch { observeState(uiState, { it.updateUI }, ::updateItemList) }
            }
        }
    }

    /**
     * onChange runs only when the selected field takes a new non-null value. Because
     * distinctUntilChanged comes before filterNotNull, error A, then null, then A again calls
     * handleError twice, while A followed directly by A calls it once.
     */
    private suspend fun <T> observeState(
        uiState: StateFlow<RetailItemUiState>,
        selector: (RetailItemUiState) -> T?,
        onChange: (T) -> Unit
    ) {
        uiState.map { selector(it) }
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { onChange(it) }
    }

    private fun handleError(error: ErrorState) {
        // A missing errorCode is passed as -1.
        mActivity.handleNetworkError(error.errorCode ?: -1, error.message)
    }

    private fun showLoading(isLoading: Boolean) {
        // The progress bar and the item area are never visible together.
        binding?.progressBar?.root?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.retailItemsLayout?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * A false updateUI does nothing. With cursor rows and no selected item the adapter is rebuilt;
     * with rows and a selected item (a scan) that item is handled; with no rows the empty view
     * shows.
     */
    private fun updateItemList(isItemsPresent: Boolean) {
        if (!isItemsPresent) return
        // Trimmed for the empty message: a search of "  milk " reports no result for "milk".
        val searchText: String? = itemViewModel.uiState.value.searchText?.trim()
        if (StringUtils.isCursorNotEmpty(itemViewModel.cursor)) {
            if (itemViewModel.uiState.value.selectItem == null) {
                if (StringUtils.isCursorNotEmpty(itemViewModel.cursor)) {
                    val cursor = itemViewModel.cursor!!
                    // A new adapter is built for each new cursor; every listener call except the
                    // two overrides goes to RetailItemAdapterListener, and a row click with a null
                    // item is ignored.
                    adapter = RetailItemAdapter(cursor, viewModel).apply {
                        setItemClickListener(object : RetailItemAdapter.ItemClickListener by RetailItemAdapterListener(this@RetailItemListFragment) {
                            override fun onItemClick(position: Int, item: ItemListDetails?) {
                                if (item != null) {
                                    handleItemSelected(item, false)
                                }
                            }

                            override fun onQuantityChanged(
                                itemId: String?,
                                position: Int,
                                quantity: Double,
                                type: String?
                            ) {
                            }
                        })
                    }
                    binding?.itemList?.adapter = adapter
                }
            } else {
                // The field is cleared first because searchItems(null) falls back to the field's
                // text; left as is, the scanned code would stay as the filter.
                binding?.searchLayout?.binding?.searchField?.setText("")
                handleItemSelected(itemViewModel.uiState.value.selectItem!!, true)
                // The rows show the sale's quantities now: the search below may end before this
                // list sees it (its loading and result arrive together), which would leave them as they were.
                adapter?.notifyDataSetChanged()
                searchItems(null)
            }

            // Both cursor branches leave the list shown and the empty view hidden.
            binding?.itemList?.visibility = View.VISIBLE
            binding?.emptyLayout?.visibility = View.GONE
        } else {
            binding?.itemList?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
            // The empty message names the search text when there is one, else the general no-items
            // message.
            binding?.emptyText?.text = if (StringUtils.isNotEmpty(searchText)) {
                getString(R.string.zb_no_search_result_text, searchText)
            } else {
                getString(R.string.zb_items_empty_message)
            }
        }
    }

    /**
     * Nothing is added unless registerReady. An item without serial or batch tracking is added at
     * once. A scanned tracked item is added from uiState's selectItem, which is the same item
     * updateItemList passed in. A tapped tracked item opens tracking details with position -1.
     */
    fun handleItemSelected(item: ItemListDetails, isFromScan: Boolean) {
        if (viewModel.registerReady) {
            if (!item.track_serial_number && !item.track_batch_number) {
                viewModel.addTrackedItem(item.item_id)
                updateCartView()
                return
            }
            if (isFromScan) {
                val scannedItem = itemViewModel.uiState.value.selectItem!!
                // A false result for a serial-tracked scan shows a toast naming the scanned serial
                // number as already selected.
                if (!viewModel.addScannedItem(scannedItem, null) && scannedItem.track_serial_number) {
                    Toast.makeText(
                        mActivity,
                        getString(
                            R.string.zom_serial_number_already_selected,
                            scannedItem.scannedSerialNumber
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                updateCartView()
                return
            }
            showTrackingDetails(
                viewModel.findLineItem(item.item_id, null), -1, null
            )
            return
        }
        // With the register not ready, registerSessionActive chooses between the open-register and
        // on-hold warnings.
        Toast.makeText(
            mActivity,
            if (viewModel.registerSessionActive) {
                R.string.zb_open_register_warning_message
            } else {
                R.string.zb_register_onHold_warning_message
            },
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A null cart line does nothing. Batch tracking is checked first, so an item tracking both
     * opens the batch sheet. Serial lines with serial numbers go to LineItemActivity, others to a
     * bottom sheet. The tag check stops a second sheet from opening while one is visible.
     */
    fun showTrackingDetails(
        cartLineItem: LineItem?,
        position: Int,
        unitConversionId: String?
    ) {
        if (viewModel.registerReady) {
            if (cartLineItem != null) {
                if (cartLineItem.track_batch_number) {
                    val existing = childFragmentManager.findFragmentByTag("tracking_details_fragment")
                    if (existing == null || !existing.isVisible) {
                        val bundle = createSelectionBundle(
                            "batches",
                            viewModel.buildMergedLine(cartLineItem),
                            position,
                            unitConversionId
                        )
                        // Matches the select_batch_with_qty_request listener set in onViewCreated,
                        // so the sheet's choice reaches handleUpdateResult.
                        bundle.putString("action", "select_batch_with_qty_request")
                        val fragment = BatchSelectionWithQtyBSFragment().apply {
                            arguments = bundle
                        }
                        fragment.show(
                            childFragmentManager,
                            "tracking_details_fragment"
                        )
                        return
                    }
                } else if (cartLineItem.track_serial_number) {
                    if (!cartLineItem.serial_numbers.isNullOrEmpty()) {
                        val intent = Intent(mActivity, LineItemActivity::class.java)
                        intent.putExtras(
                            createSelectionBundle("serial_numbers", cartLineItem, position, unitConversionId)
                        )
                        lineItemLauncher.launch(intent)
                        return
                    }
                    val existing = childFragmentManager.findFragmentByTag("tracking_details_fragment")
                    if (existing == null || !existing.isVisible) {
                        // If the navigator returns no pair, or its first element is not an
                        // AppCompatDialogFragment, no sheet is shown.
                        val pair = ModuleNavigator.createTaggedFragment(
                            createSelectionBundle("serial_numbers", cartLineItem, position, unitConversionId),
                            "serial_numbers_selection_bottom_sheet_request"
                        )
                        (pair?.first as? AppCompatDialogFragment)?.show(
                            childFragmentManager,
                            "tracking_details_fragment"
                        )
                    }
                }
            }
            return
        }
        Toast.makeText(
            mActivity,
            if (viewModel.registerSessionActive) {
                R.string.zb_open_register_warning_message
            } else {
                R.string.zb_register_onHold_warning_message
            },
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun createSelectionBundle(
        bundleName: String,
        lineItem: LineItem?,
        position: Int,
        unitConversionId: String?
    ): Bundle {
        // Every selection screen gets the same extras; ITEM_POSITION is the key handleUpdateResult
        // reads back to refresh a row, and cart_line_item_id is null when lineItem is null.
        val extras = hashMapOf<String, Any?>(
            "is_total_qty_restriction_needed" to false,
            StringConstants.ITEM_POSITION to position,
            "shouldFetchDataFromOffline" to true,
            "cart_line_item_id" to lineItem?.cartLineId,
            "pending_unit_conversion_id" to unitConversionId
        )
        // The sale's warehouse location comes from the viewModel and goes into every selection
        // bundle.
        val locationId = viewModel.getWarehouseLocationId()
        val locationName = viewModel.getWarehouseLocationName()
        return createTrackingSelectionBundle(
            bundleName,
            lineItem,
            0.0,
            "invoices",
            locationName,
            locationId,
            false,
            extras
        )
    }

    fun updateCartView() {
        // On a tablet layout the cart lives outside this fragment, so it is only told to refresh
        // through cart_result.
        if (NavigationHelper.isTabletLayout(this)) {
            parentFragmentManager.setFragmentResult(
                "cart_result",
                bundleOf("should_update_cart" to true)
            )
            return
        }
        // The cart bar hides when the sale has no line items.
        if (viewModel.getLineItems().isEmpty()) {
            binding?.cartLayout?.visibility = View.GONE
        } else {
            binding?.cartLayout?.visibility = View.VISIBLE
            // The count from countDistinctItems fills the badge and picks the plural form: with 3
            // it shows "3" and the plural form for 3.
            val totalQuantity = viewModel.countDistinctItems()
            binding?.cartItemQuantity?.text = totalQuantity.toString()
            binding?.cartMessage?.text =
                resources.getQuantityString(R.plurals.zb_retail_item_added, totalQuantity)
            binding?.viewCart?.setOnClickListener {
                onViewCart()
            }
        }
    }

    private fun onViewCart() {
        // Starts MobileCartActivity only when the host activity is a BaseActivity; otherwise the
        // tap does nothing.
        val intent = Intent(context, MobileCartActivity::class.java)
        (activity as? BaseActivity)?.startIntentActivity(
            context,
            intent,
            false
        )
    }

    /**
     * Explicit non-blank text wins; otherwise the field's own text is used. searchItems(null) with
     * a field of "  tea " searches "tea", and with no binding it searches null.
     */
    fun searchItems(searchText: String?) {
        val s: String? = if (searchText.isNullOrBlank()) {
            binding?.searchLayout?.searchText?.trim()
        } else {
            searchText.trim()
        }
        itemViewModel.search(s)
    }

    /**
     * A null result is ignored. Position -1 means no row was given, as when showTrackingDetails
     * was opened from a tap, so only the cart updates; any other position rebinds that row.
     */
    fun handleUpdateResult(result: Bundle?) {
        if (result != null) {
            viewModel.handleSelectionResult(result)
            val position = result.getInt(StringConstants.ITEM_POSITION, -1)
            val index =
                if (position == -1) null else position
            if (index != null) {
                adapter?.notifyItemChanged(index)
            }
            updateCartView()
        }
    }

    private fun setupGridLayout() {
        binding?.itemList?.apply {
            // A new GridLayoutManager is set on each call, while the adapter stays in place.
            layoutManager = GridLayoutManager(mActivity, calculateColumnCount())
        }
    }

    /**
     * When a configuration change reaches this fragment, the column count is recomputed for the
     * new width.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        setupGridLayout()
    }

    /**
     * Columns are the width in dp over a threshold, rounded to nearest: 1080px at density 2.75
     * gives about 392.7dp, then 392.7/200 + 0.5 = 2.46, so 2 columns; a 1280dp tablet gives
     * 1280/500 + 0.5 = 3.06, so 3. Without a context the result is 2.
     */
    private fun calculateColumnCount(): Int {
        val displayMetrics = context?.resources?.displayMetrics ?: return 2
        val widthPx = displayMetrics.widthPixels
        val density = displayMetrics.density
        val widthDp = widthPx / density

        val threshold = if (NavigationHelper.isTabletLayout(this)) 500 else 200

        return maxOf(1, (widthDp / threshold + 0.5f).toInt()) // Prevent 0 columns
    }

}
