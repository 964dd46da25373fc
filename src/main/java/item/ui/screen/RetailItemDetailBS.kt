/*
 * A bottom sheet that shows one retail item: its images, name, SKU, price, available stock and
 * stock per active location. onCreateView builds RetailItemDetailBinding by looking up each child
 * view by hand and throws if a required one is missing. onViewCreated reads the item id, wires the
 * close and retry buttons, then collects the view model's detailState while the view is at least
 * STARTED. Loading, error and item details each go to their own render method, and each one
 * switches which section is visible. The image pager's page change callback is shared state:
 * showContent replaces it and onDestroyView unregisters it.
 */
package item.ui.screen

import adapter.ImagePagerAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareRelativeLayout
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.buildSkuText
import app.databinding.ErrorLayoutBinding
import app.databinding.ProgressBarBinding
import app.databinding.RetailItemDetailBinding
import databinding.StockLocationBinding
import item.ui.viewmodel.RetailItemDetailUiState
import item.ui.viewmodel.RetailItemViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RetailItemDetailBS : BaseRetailItemDetailFragment() {

    /**
     * Scoped to this fragment by viewModels, so detailState, including loaded details or an error,
     * outlives the fragment's view.
     */
    val viewModel by viewModels<RetailItemViewModel>()

    /**
     * Null before onCreateView succeeds and after onDestroyView, which is why every use goes
     * through a safe call.
     */
    @JvmField var binding: RetailItemDetailBinding? = null
    /**
     * Kept so it can be unregistered before a new one is registered or when the view is destroyed;
     * it stays null when there are fewer than two attachments.
     */
    private var pageChangeCallback: AttachmentPageChangeCallback? = null
    override val fitToContents: Boolean = true

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.retail_item_detail_bs_layout, container, false)
        // Holds the id currently being looked up, so the exception after the run block names the
        // view that was missing. For example, if item_price is absent, missingId is
        // R.id.item_price when return@run leaves the block.
        var missingId = R.id.card_content_layout
        run {
            // Only its presence is checked; it is not stored in the binding.
            ViewBindings.findChildViewById<InsetAwareRelativeLayout>(view, R.id.card_content_layout) ?: return@run
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: return@run
            missingId = R.id.content_layout
            val contentLayout = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.content_layout) ?: return@run
            missingId = R.id.error_layout
            val errorLayoutView = ViewBindings.findChildViewById<View>(view, R.id.error_layout) ?: return@run
            val errorLayout = ErrorLayoutBinding.bind(errorLayoutView)
            missingId = R.id.image_container
            val imageContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.image_container) ?: return@run
            missingId = R.id.image_view_pager
            val imageViewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.image_view_pager) ?: return@run
            missingId = R.id.item_available_qty
            val itemAvailableQty =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.item_available_qty) ?: return@run
            missingId = R.id.item_available_qty_layout
            val itemAvailableQtyLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.item_available_qty_layout) ?: return@run
            missingId = R.id.item_details_layout
            val itemDetailsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.item_details_layout) ?: return@run
            missingId = R.id.item_name
            val itemName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.item_name) ?: return@run
            missingId = R.id.item_price
            val itemPrice = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.item_price) ?: return@run
            missingId = R.id.item_sku
            val itemSku = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.item_sku) ?: return@run
            missingId = R.id.item_unit_text
            val itemUnitText =
                ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.item_unit_text) ?: return@run
            missingId = R.id.page_indicator
            val pageIndicator =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.page_indicator) ?: return@run
            missingId = R.id.progress_bar
            val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) ?: return@run
            val progressBar = ProgressBarBinding.bind(progressBarView)
            missingId = R.id.stock_location
            val stockLocationView = ViewBindings.findChildViewById<View>(view, R.id.stock_location) ?: return@run
            // The stock location card is a nested layout, so its children are looked up inside
            // stockLocationView and tracked by a separate id for the nested error message.
            var stockMissingId = R.id.locations_container
            val locationsContainer =
                ViewBindings.findChildViewById<LinearLayout>(stockLocationView, R.id.locations_container)
            if (locationsContainer != null) {
                stockMissingId = R.id.locations_header
                val locationsHeader =
                    ViewBindings.findChildViewById<RobotoMediumTextView>(stockLocationView, R.id.locations_header)
                if (locationsHeader != null) {
                    val stockLocation = StockLocationBinding(
                        stockLocationView as MaterialCardView,
                        locationsContainer,
                        locationsHeader
                    )
                    // The cast throws ClassCastException if the layout root is not a
                    // MaterialCardView.
                    val root = view as MaterialCardView
                    binding = RetailItemDetailBinding(
                        root, close, contentLayout, errorLayout, imageContainer, imageViewPager,
                        itemAvailableQty, itemAvailableQtyLayout, itemDetailsLayout, itemName, itemPrice,
                        itemSku, itemUnitText, pageIndicator, progressBar, stockLocation
                    )
                    // This is the only successful exit; every path that finds a missing view ends
                    // in one of the two throws.
                    return root
                }
            }
            // Reached when locations_container or locations_header is missing inside the stock
            // location card.
            throw NullPointerException(
                "Missing required view with ID: " + stockLocationView.resources.getResourceName(stockMissingId)
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The callback is unregistered before binding is cleared, because once binding is null the
     * pager can no longer be reached to unregister it.
     */
    override fun onDestroyView() {
        pageChangeCallback?.let {
            binding?.imageViewPager?.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves the view model with an empty item id.
        viewModel.itemId = arguments?.getString("item_id") ?: ""

        binding?.close?.setOnClickListener {
            dismiss()
        }
        binding?.errorLayout?.retryButton?.setOnClickListener {
            viewModel.fetchItemDetail()
        }

        // The retry button and the error content's action button both trigger the same fetch.
        binding?.errorLayout?.errorContent?.actionButton?.setOnClickListener { viewModel.fetchItemDetail() }

        val state = viewModel.detailState

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the three collectors when the view drops below STARTED and
            // restarts them on return. Because detailState is a StateFlow, a restart delivers the
            // current state again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // showLoading also receives false, but it ignores it; the loader is replaced only
                // when an error or details arrive.
                launch { state.observeState({ it.apiState.isLoading }) { showLoading(it) } }
                launch { state.observeState({ it.apiState.errorState }) { handleError(it) } }
                launch { state.observeState({ it.itemDetails }) { showContent(it) } }
            }
        }

        // Fetches only when the state holds neither details nor an error. For example, after the
        // view is recreated with details already loaded, the collectors render them without a new
        // request.
        if (viewModel.detailState.value.itemDetails == null && viewModel.detailState.value.apiState.errorState == null)
            viewModel.fetchItemDetail()

        // Screen tracking runs only when the app delegate exists and reports Apptics as enabled.
        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            AppticsScreenTracker.screenAttached("retail_item_detail")
        }
    }

    // Delivers each distinct, non-null value picked from the state to onChange.
    private suspend fun <T : Any> StateFlow<RetailItemDetailUiState>.observeState(
        selector: (RetailItemDetailUiState) -> T?,
        onChange: (T) -> Unit
    ) {
        // Because distinctUntilChanged runs before filterNotNull, a value that passes through null
        // is delivered again. For example, the sequence A, null, A reaches onChange as A then A.
        map { selector(it) }
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { onChange(it) }
    }

    /**
     * A false value changes nothing, so the section last shown stays visible until the next error
     * or content.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading)
            updateSectionVisibility(showLoader = true)
    }

    private fun handleError(errorState: ErrorState) {
        updateSectionVisibility(showError = true)
        binding?.errorLayout?.errorContent?.errorTitle?.text = getString(R.string.zb_could_not_load_items)
        // Uses the error's own message when there is one, otherwise a generic network-problem
        // string; the title and retry label are always fixed strings.
        binding?.errorLayout?.errorContent?.errorMessage?.text =
            errorState.message ?: getString(R.string.zohoinvoice_android_common_networkProblem)
        binding?.errorLayout?.retryButton?.text = getString(R.string.zb_retry)
    }

    /**
     * Called only from the itemDetails collector, which filters out null, so itemDetails is
     * non-null here in practice.
     */
    private fun showContent(itemDetails: ItemDetails?) {
        updateSectionVisibility(showContent = true)

        if (PreferenceUtil.shouldShowItemImages(requireContext())) {
            binding?.imageContainer?.visibility = View.VISIBLE

            // If documents is null or empty, a single placeholder attachment carrying
            // image_document_id is used, so the pager list is never empty even when that id is
            // null.
            val attachments = itemDetails?.documents?.takeIf { it.isNotEmpty() }
                ?: listOf(AttachmentDetails().apply { documentID = itemDetails?.image_document_id })

            // The pager gets the 300dp dimension if at least one attachment has a non-empty
            // document id, otherwise the 200dp one. For example, a lone placeholder with a null id
            // yields the shorter height.
            val useTallerHeight = attachments.any { !TextUtils.isEmpty(it.documentID) }
            binding?.imageViewPager?.updateLayoutParams { height = resources.getDimensionPixelSize(if (useTallerHeight) R.dimen.zf_size_300dp else R.dimen.zb_dimen_200dp) }

            binding?.imageViewPager?.adapter = ImagePagerAdapter(attachments)

            // The old callback is removed first so that repeated showContent calls do not stack
            // callbacks on the pager.
            pageChangeCallback?.let {
                binding?.imageViewPager?.unregisterOnPageChangeCallback(it)
            }
            pageChangeCallback = null
            if (attachments.size > 1) {
                binding?.pageIndicator?.visibility = View.VISIBLE
                // The indicator starts at page 1 of the attachment count, for example 1 of 3.
                binding?.pageIndicator?.text =
                    getString(R.string.ri_available_receipt_scans_count, 1, attachments.size)
                pageChangeCallback = AttachmentPageChangeCallback(this, attachments)
                binding?.imageViewPager?.registerOnPageChangeCallback(pageChangeCallback!!)
            } else {
                binding?.pageIndicator?.visibility = View.GONE
            }
        } else {
            binding?.imageContainer?.visibility = View.GONE
        }

        // Without images, the larger top margin is posted to the close button's message queue
        // instead of being applied immediately, as the branch with images does.
        if (!PreferenceUtil.shouldShowItemImages(requireContext())) {
            binding?.close?.post {
                binding?.itemDetailsLayout?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = resources.getDimensionPixelSize(R.dimen.zf_size_60dp)
                }
            }
        } else {
            binding?.itemDetailsLayout?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = resources.getDimensionPixelSize(R.dimen.zf_size_12dp)
            }
        }

        binding?.itemName?.text = itemDetails?.name

        // The SKU view is hidden when the SKU is null or empty, though its text is still set
        // through buildSkuText.
        binding?.itemSku?.visibility =  if (!TextUtils.isEmpty(itemDetails?.sku)) View.VISIBLE else  View.GONE
        binding?.itemSku?.text = buildSkuText(requireContext(), itemDetails?.sku)

        binding?.itemPrice?.text = itemDetails?.rate_formatted ?: ""

        val availableStockFormatted = itemDetails?.available_stock_formatted
        // The quantity row is shown only when formatted available stock is non-empty; the unit
        // text falls back to an empty string.
        if (!TextUtils.isEmpty(availableStockFormatted)) {
            binding?.itemAvailableQtyLayout?.visibility = View.VISIBLE
            binding?.itemAvailableQty?.text = availableStockFormatted
            binding?.itemUnitText?.text = itemDetails?.unit ?: ""
        } else {
            binding?.itemAvailableQtyLayout?.visibility = View.GONE
        }

        // Only locations whose status is exactly "active" are listed; a null location list becomes
        // empty.
        val locations = itemDetails?.locations ?: emptyList()
        val activeLocations = locations.filter { it.status == "active" }
        val unitText = itemDetails?.unit ?: ""
        binding?.stockLocation?.run {
            // Cards are removed first so that re-rendering does not duplicate them.
            locationsContainer.removeAllViews()
            if (activeLocations.isEmpty()) {
                // With no active locations the whole stock card is hidden.
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                locationsHeader.text = getString(R.string.zb_stock_by_location_with_unit, unitText)
                for (location in activeLocations) {
                    // The card is inflated against the container for its layout params but is not
                    // attached; it is added only after both child views are found.
                    val card = LayoutInflater.from(requireContext()).inflate(
                        R.layout.retail_item_location_card,
                        binding?.stockLocation?.locationsContainer,
                        false
                    )
                    // Same missing-id pattern for each card. A card with a missing child throws
                    // mid-loop, and cards added before it stay in the container.
                    var missingId = R.id.location_name
                    val locationName = ViewBindings.findChildViewById<RobotoRegularTextView>(card, R.id.location_name)
                    if (locationName != null) {
                        missingId = R.id.location_stock
                        val locationStock =
                            ViewBindings.findChildViewById<RobotoMediumTextView>(card, R.id.location_stock)
                        if (locationStock != null) {
                            val cardLayout = card as LinearLayout
                            locationName.text = location.location_name ?: ""
                            locationStock.text = location.location_available_stock_formatted ?: ""
                            locationsContainer.addView(cardLayout)
                            continue
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + card.resources.getResourceName(missingId)
                    )
                }
            }
        }
    }

    // The close button stays hidden while the error section is shown.
    private fun updateSectionVisibility(
        showLoader: Boolean = false,
        showError: Boolean = false,
        showContent: Boolean = false
    ) {
        // Each call in this file sets exactly one flag and the others default to false, so the
        // loader, error and content sections are mutually exclusive.
        binding?.progressBar?.root?.isVisible = showLoader

        binding?.errorLayout?.root?.isVisible = showError

        binding?.contentLayout?.isVisible = showContent
        binding?.close?.isVisible = !showError
    }
}
