/*
 * Shows a bottom sheet for picking a salesperson from the list held by the cart view model.
 * onCreateView looks up each required child view by id and builds the binding, throwing if any
 * view is missing. onViewCreated sets texts and listeners, starts three collectors on the view
 * model's salesperson state, and then sends the first request with an empty query. The pendingLoad
 * flag is set just before that request, so the first loading phase swaps the whole content for the
 * full progress bar; later loads only toggle the small indicator in the search bar.
 */
package cart.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cart.viewmodel.RetailCartViewModel
import app.databinding.EmptyStateBinding2
import app.databinding.ProgressBarBinding
import app.databinding.SalesPersonSelectionBinding
import app.databinding.SearchLayoutBinding
import com.google.android.material.card.MaterialCardView
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.finance.views.insets.InsetAwareToolbar
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import app.insets.WindowInsetsHelper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import vellaTor.viewmodel.VellaTorViewModel

class RetailSalesPersonFragment :
    HiltSalesPersonDialogFragment() {

    /**
     * viewModels() scopes the cart view model to this fragment, so its state and cursor last only
     * as long as the fragment. The second view model comes from activityViewModels() and is shared
     * with the host activity.
     */
    @JvmField val cartViewModelLazy = viewModels<RetailCartViewModel>()
    private val cartViewModel: RetailCartViewModel get() = cartViewModelLazy.value
    @JvmField val invoiceViewModelLazy = activityViewModels<VellaTorViewModel>()
    private val invoiceViewModel: VellaTorViewModel get() = invoiceViewModelLazy.value

    /**
     * Null before onCreateView and after onDestroyView. Every use below goes through safe calls,
     * so a callback that runs after the view is gone does nothing.
     */
    @JvmField var binding: SalesPersonSelectionBinding? = null
    private var salesPersonAdapter: RetailSalesPersonAdapter? = null
    /**
     * True only from the first request until the first isLoading value is handled.
     */
    private var pendingLoad = false

    override val shouldApplyBottomSheetInsetsInRoot = false
    override fun getWideBottomSheetWidthFraction(): Float? = 1.0f

    // Collects distinct, non-null values mapped from the state and passes each to onChange.
    private suspend fun <T, R : Any> StateFlow<T>.observeState(mapper: (T) -> R?, onChange: (R) -> Unit) {
        // Mapping comes before distinctUntilChanged, so onChange fires only when the selected
        // field changes, not on every state emission. Nulls are dropped after deduplication, so
        // the sequence A, null, A still calls onChange twice.
        map { mapper(it) }.distinctUntilChanged().filterNotNull().collectLatest { onChange(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.retail_salesperson_selection_bs_layout, container, false)
        // Tracks the id being looked up. When a lookup fails, the exception names that exact view;
        // for example, a missing close button leaves it at R.id.close.
        var missingId = R.id.bottom_sheet_root_view
        val bottomSheetRootView =
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.bottom_sheet_root_view)
        if (bottomSheetRootView != null) {
            missingId = R.id.close
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
            if (closeButton != null) {
                missingId = R.id.empty_text_layout
                val emptyTextLayout = ViewBindings.findChildViewById<View>(view, R.id.empty_text_layout)
                if (emptyTextLayout != null) {
                    val emptyState = EmptyStateBinding2.bind(emptyTextLayout)
                    missingId = R.id.progressbar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressbar)
                    if (progressBar != null) {
                        val progress = ProgressBarBinding.bind(progressBar)
                        // Assumes the inflated root is a RelativeLayout. Any other root type fails
                        // here with a ClassCastException rather than the missing-view error.
                        val root = view as RelativeLayout
                        missingId = R.id.root_view
                        val rootView = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.root_view)
                        if (rootView != null) {
                            missingId = R.id.search_layout
                            val searchLayoutView = ViewBindings.findChildViewById<View>(view, R.id.search_layout)
                            if (searchLayoutView != null) {
                                val searchLayout = SearchLayoutBinding.bind(searchLayoutView)
                                missingId = R.id.sp_list
                                val spList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sp_list)
                                if (spList != null) {
                                    missingId = R.id.title
                                    val title = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title)
                                    if (title != null) {
                                        missingId = R.id.zr_toolbar
                                        // The toolbar is only checked for presence and is not
                                        // stored in the binding.
                                        if (ViewBindings.findChildViewById<InsetAwareToolbar>(view, R.id.zr_toolbar) != null) {
                                            binding = SalesPersonSelectionBinding(
                                                root, closeButton, spList, progress, searchLayout,
                                                emptyState, bottomSheetRootView, title, rootView
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the sheet becomes visible, so the toolbar styling and the
        // keyboard on the search field are applied again on every start.
        updateToolBarStyle(
            binding, binding?.bottomSheetRootView, true, R.color.zr_item_list_bg_color
        )
        KeyboardUtils.showKeyboard(mActivity, binding?.searchLayout?.searchInput, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list gets the navigation-bar, display-cutout and IME inset types, while the sheet
        // root is told not to apply insets (shouldApplyBottomSheetInsetsInRoot is false).
        binding?.spList?.let {
            WindowInsetsHelper.applyInsets(
                it,
                intArrayOf(
                    WindowInsetsCompat.Type.navigationBars(),
                    WindowInsetsCompat.Type.displayCutout(),
                    WindowInsetsCompat.Type.ime()
                ),
                false,
                false,
                false
            )
        }

        // Setup dynamic UI Strings
        binding?.title?.text = getString(R.string.zb_select_salesperson)
        binding?.searchLayout?.searchInput?.hint = getString(R.string.zb_search_sp)
        // Starts hidden because the search field starts empty.
        binding?.searchLayout?.clearButton?.visibility = View.GONE

        // Wire basic actions
        binding?.closeButton?.setOnClickListener { dismiss() }
        // Both the close button and the search button dismiss the sheet without making a
        // selection.
        binding?.searchLayout?.searchButton?.setOnClickListener { dismiss() }
        binding?.searchLayout?.searchInput?.addTextChangedListener(SalesPersonSearchWatcher(this))

        val salesPersonUiStateFlow = cartViewModel.salesPersonState

        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors are cancelled when the view stops and relaunched when it
            // starts. Because the source is a StateFlow, each relaunch first receives the current
            // value, so the UI is rebuilt from the latest state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // A null errorCode is passed as -1. After a restart, the current error is
                    // delivered again.
                    salesPersonUiStateFlow.observeState(mapper = { it.errorState }) { error ->
                        mActivity.handleNetworkError(error.errorCode ?: -1, error.message)
                    }
                }

                launch {
                    salesPersonUiStateFlow.observeState(mapper = { it.isLoading }) { isLoading ->
                        if (pendingLoad || (binding?.progress?.root?.isVisible == true)) {
                            if (isLoading) {
                                binding?.progress?.root?.visibility = View.VISIBLE
                                binding?.rootView?.visibility = View.GONE
                            } else {
                                // The swap back is posted to the list's queue, so it runs after
                                // the current collection step rather than inside it.
                                binding?.spList?.post {
                                    binding?.progress?.root?.visibility = View.GONE
                                    binding?.rootView?.visibility = View.VISIBLE
                                }
                            }
                            // Cleared on the first isLoading value, whether true or false, so the
                            // flag affects only one phase.
                            pendingLoad = false
                        } else {
                            if (isLoading) {
                                binding?.searchLayout?.loadingIndicator?.visibility = View.VISIBLE
                                binding?.searchLayout?.searchButton?.visibility = View.GONE
                            } else {
                                binding?.searchLayout?.loadingIndicator?.visibility = View.GONE
                                binding?.searchLayout?.let { s ->
                                    s.searchButton.visibility =
                                        if (StringUtils.isNotEmpty(s.searchInput.text?.toString())) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    }
                }

                launch {
                    // Only true values act here; false leaves the list as it is. Because values
                    // are deduplicated, the list is rebuilt again only after updateUI goes to
                    // false or null and back to true.
                    salesPersonUiStateFlow.observeState(mapper = { it.updateUI }) { hasLoaded ->
                        if (hasLoaded) {
                            if (StringUtils.hasRows(cartViewModel.cursor)) {
                                if (StringUtils.hasRows(cartViewModel.cursor)) {
                                    // Each time, a new adapter wraps the view model's current
                                    // cursor. The !! is reached only after the row check, and item
                                    // clicks go to SalesPersonSelectionListener.
                                    salesPersonAdapter = RetailSalesPersonAdapter(mActivity, cartViewModel.cursor!!).apply {
                                        setItemClickListener(SalesPersonSelectionListener(this@RetailSalesPersonFragment))
                                    }
                                    binding?.spList?.adapter = salesPersonAdapter
                                }
                                binding?.spList?.visibility = View.VISIBLE
                                binding?.emptyState?.root?.visibility = View.GONE
                            } else {
                                // With no rows, the list is hidden and the empty state is filled
                                // with its icon and message.
                                binding?.spList?.visibility = View.GONE
                                binding?.emptyState?.root?.visibility = View.VISIBLE

                                binding?.emptyState?.image?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        mActivity,
                                        R.drawable.ic_common_empty_state
                                    )
                                )
                                binding?.emptyState?.text?.text =
                                    getString(R.string.zb_salesperson_empty_message)
                            }
                        }
                    }
                }
            }
        }

        // The collectors start only once the view reaches STARTED, after this method returns. So
        // this flag is already true when the first isLoading value arrives.
        pendingLoad = true
        // The initial request is sent with an empty query.
        cartViewModel.getRetailSalesPersonList("")

        val delegate = BaseAppDelegate.instance
        // The screen is recorded only when the app delegate exists and analytics are enabled.
        if (delegate != null && delegate.isAppticsEnabled) {
            AppticsScreenTracker.screenAttached("retail_salesperson_selection")
        }
    }

}
