package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialogs.AttachmentDownloadHandler
import app.dialogs.AttachmentHandler
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.finance.util.FinanceUtil
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.TaxExceptionHandler
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.modules.invoice.viewmodel.MultiSelectViewModel
import app.databinding.FilterLayoutBinding
import app.databinding.ListFragmentBinding
import app.entity.mapping.EntityConfig
import javax.inject.Inject
import tooltip.TooltipBalloon

class ListFragment : InjectableListFragment(), ListScreen, ListCursorAdapter.ItemActionListener, AttachmentHandler.AttachmentHandlerListener,
    ListCursorAdapter.ItemLongClickListener, ListCursorAdapter.ItemClickListener, TooltipBalloon.TooltipListener,
    AttachmentDownloadHandler.DownloadListener, ListCursorAdapter.ItemSelectionListener {
    lateinit var mListPresenter: ListPresenter
    var listActionHandler: ListActionHandler? = null
    var adapter: ListCursorAdapter? = null
    var searchText: String? = null
    var isSearchOpen = false
    var binding: ListFragmentBinding? = null
    var snackbar: Snackbar? = null
    var messageSnackbar: Snackbar? = null
    var exceptionHandler: TaxExceptionHandler? = null
    var actionHelper: AttachmentHandler? = null
    var filterSheet: AttachmentDownloadHandler? = null
    val bindingLazy = lazy(::onCreateBinding)

    @Inject
    lateinit var voiceFeatureManager: VoicePoweredFeatureManager
    var composeView: ComposeView? = null
    /**
     * Refreshes from the cloud only on RESULT_OK. A cancelled screen leaves the list as it was.
     */
    val itemPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshFromCloud(true)
        }
    }
    val lazyFilters by viewModels<MultiSelectViewModel>()
    var voiceInputHelper = VoiceFeatureUiState()

    val expandedState = mutableStateOf(false)
    val moreFilterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val id = data?.getStringExtra("custom_field_id")
        // Runs before the result code is checked, so the more-filter chips are redrawn even when
        // the picker is cancelled.
        populateMoreFilters()
        if (result.resultCode == Activity.RESULT_OK) {
            val title = data?.getStringExtra("custom_filter_title")
            val value = data?.getStringExtra("custom_field_id")
            // If any of the three values is missing, the result is dropped and no filter is
            // applied.
            if (id == null || value == null || title == null) {
                return@registerForActivityResult
            }
            applyMoreFilter(id, value, title)
        }
    }
    var firstVisibleItem: Int? = null
    var simpleBusy = false
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = binding?.listView?.layoutManager?.childCount ?: 0
            val totalItemCount = binding?.listView?.layoutManager?.itemCount ?: 0
            // The scroll listener casts without a null check, so it assumes the list is laid out
            // with a LinearLayoutManager.
            firstVisibleItem = (binding?.listView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            clearSnackbars()
            // Only downward scrolls can trigger a page load, and only while no load is already
            // pending.
            if (dy > 0 && !simpleBusy) {
                // Loads the next page once the last row is on screen. For example, 10 visible rows
                // starting at position 40 of 50 gives 10 + 40 >= 50.
                if (visibleItemCount + (firstVisibleItem ?: 0) >= totalItemCount) {
                    if (FinanceUtil.isNetworkAvailable(mActivity)) {
                        // Set before the request so that scroll events arriving in the meantime
                        // don't start a second page load.
                        simpleBusy = true
                        refreshFromCloud(false)
                    } else {
                        showNetworkErrorSnackbar()
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
            super.onScrollStateChanged(recyclerView, state)
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                // Thumbnails are loaded only when scrolling stops, so rows that are flung past
                // don't each start a load.
                ListHelper.loadReceiptThumbnails(mListPresenter.entity, binding?.listView)
            }
        }
    }
    val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.add_transaction_fab -> {
                // When voice input is enabled and supported, the FAB toggles the expanded menu
                // instead of starting a manual entry.
                if (voiceInputHelper.isFeatureEnabled && voiceInputHelper.isSupported) {
                    expandedState.value = !expandedState.value
                } else {
                    fabOnClickListener.onClick(it)
                }
            }
            R.id.manual_entry -> {
                fabOnClickListener.onClick(it)
                // Collapses the expanded menu after manual entry starts, so it isn't left open on
                // return.
                expandedState.value = false
            }
        }
    }
    /**
     * Same rule as the item picker: only a successful result triggers a refresh.
     */
    val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshFromCloud(true)
        }
    }
    val commentsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshFromCloud(true)
        }
    }
    val attachmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshFromCloud(true)
        }
    }
    val expenseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshFromCloud(true)
        }
    }

    companion object {
        @JvmStatic
        fun getFilterViews(binding: FilterLayoutBinding?, pos: Int): Pair<TextView?, View?> {
            return when (pos) {
                1 -> binding?.filter1 to binding?.filter1Indicator
                2 -> binding?.filter2 to binding?.filter2Indicator
                3 -> binding?.filter3 to binding?.filter3Indicator
                4 -> binding?.filter4 to binding?.filter4Indicator
                else -> null to null
            }
        }
    }

    fun setSelectedTab(filter: Int) {
        val filterView = binding?.filterLayout
        // Restyles all four tabs so that only the selected tab is highlighted and shows its
        // indicator.
        for (pos in 1..4) {
            val filterOption = EntityConfig.getFilterOption(mActivity, pos, mListPresenter.entity) { onFilterSelected(it) }
            val filterId = filterOption?.second
            val view = getFilterViews(filterView, pos).first
            view?.typeface = if (pos == filter) FinanceUtil.getMediumTypeface(mActivity) else FinanceUtil.getRegularTypeface(mActivity)
            getFilterViews(filterView, pos).first?.setTextColor(if (filter == pos) ContextCompat.getColor(mActivity, R.color.primary_theme_color) else ContextCompat.getColor(mActivity, R.color.zb_primary_text))
            getFilterViews(filterView, pos).second?.visibility = if (filter == pos) View.VISIBLE else View.GONE
            // Records which tab holds the "All" option. If more than one tab matches, the last one
            // wins.
            if (filterId in listOf("Status.All", "PaymentType.All")) {
                mListPresenter.allFilterPosition = pos
            }
        }

        updateCountBanner()
        // The application id is compared with the invoice app's id
        if (filter == 4 && "com.zoho.erp.retail" != "com.zoho.invoice") {
            binding?.filterLayout?.filter4?.text = getFilterPair()?.first
        }
        if ("com.zoho.erp.retail" != "com.zoho.invoice") {
            binding?.let {
                val scrollView = it.filterLayout.filterScrollView
                // Posted so the scroll happens after layout, when the tab's left position has been
                // measured.
                scrollView.post {
                    // Brings the selected tab into view
                    val selectedTab = getFilterViews(binding?.filterLayout, filter).first
                    if (selectedTab != null) {
                        scrollView.smoothScrollTo(selectedTab.left, 0)
                    }
                }
            }
        }
        if (filter == 5 && "com.zoho.erp.retail" == "com.zoho.invoice") {
            binding?.filterLayout?.let { kBinding ->
                getFilterViews(kBinding, mListPresenter.allFilterPosition).second?.visibility = View.VISIBLE
                getFilterViews(kBinding, mListPresenter.allFilterPosition).first?.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_theme_color))
            }
        }
    }

    /**
     * When show is true, the header, filters and list are visible and the empty layout is hidden.
     * When false, the reverse.
     */
    fun setEmptyState(show: Boolean) {
        binding?.listHeader?.root?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.filterLayout?.root?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.emptyLayout?.root?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.listLayout?.setBackgroundColor(ContextCompat.getColor(mActivity, if (show) R.color.zb_list_header_bg else R.color.white))
        binding?.listView?.let {
            if (show) {
                setupToolbar()
                // The decoration is added only once, and only when there is more than one item, so
                // repeated calls don't stack dividers.
                if (it.itemDecorationCount == 0 && (adapter?.itemCount ?: 0) > 1) {
                    addListDecoration(mListPresenter.entity)
                }
                binding?.swipeRefreshLayout?.isEnabled = true
            } else {
                binding?.emptyLayout?.emptyMessage?.text = EntityConfig.getEntityTitle(mListPresenter.entity, PreferenceUtil.getVersion(mActivity), mActivity, mListPresenter.entityName)
                binding?.swipeRefreshLayout?.isEnabled = false
                binding?.emptyLayout?.emptyAction?.visibility = View.VISIBLE
            }
            val first = (it.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            val last = (it.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
            // Rebinds the visible rows and the next five, so rows just off screen also pick up the
            // new state.
            for (i in first..last + 5) {
                adapter?.notifyItemChanged(i)
            }
        }
        val fabViewBinding = if ("com.zoho.erp.retail" == "com.zoho.invoice") binding?.filterHeader?.root else binding?.filterLayout?.root
        if (show) {
            FabAnimationUtil.expand(fabViewBinding, null, 250)
            binding?.listDivider?.visibility = View.VISIBLE
            binding?.noResultsLayout?.root?.visibility = View.GONE
            binding?.contentLayout?.setPaddingRelative(0, 0, 0, 0)
        } else {
            FabAnimationUtil.collapse(fabViewBinding, 250)
            binding?.listDivider?.visibility = View.GONE
        }
        showMultiSelectBar()
    }

    fun applyMoreFilter(customID: String, selectedCustomID: String, title: String) {
        // If no filter has this id, nothing is updated, but the chips are still redrawn and the
        // list is refreshed.
        mListPresenter.moreFilterList?.find { it.id == customID }?.let {
            it.selectedID = selectedCustomID
            it.value = title
        }
        populateMoreFilters()
        onFilterSelected(0)
    }

    fun populateMoreFilters() {
        val filters = mListPresenter.moreFilterList
        if (filters == null || filters.isEmpty()) {
            binding?.moreFilterLayout?.visibility = View.GONE
        } else {
            binding?.moreFilterLayout?.visibility = View.VISIBLE
            // Clears the old chips first so repeated calls don't add duplicates.
            binding?.moreFilterContainer?.removeAllViews()
            mListPresenter.moreFilterList?.forEach {
                val filterView = LayoutInflater.from(mActivity).inflate(R.layout.list_more_filter_view, binding?.moreFilterContainer, false)
                // Throws if the inflated layout lacks a required child, so a broken layout fails
                // immediately instead of leaving a half-built chip.
                val dropDown = ViewBindings.findChildViewById<ImageView>(filterView, R.id.drop_down)
                    ?: throw NullPointerException("Missing required view with ID: " + filterView.resources.getResourceName(R.id.drop_down))
                val remove = ViewBindings.findChildViewById<ImageView>(filterView, R.id.remove)
                    ?: throw NullPointerException("Missing required view with ID: " + filterView.resources.getResourceName(R.id.remove))
                val titleView: TextView = ViewBindings.findChildViewById<RobotoRegularTextView>(filterView, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + filterView.resources.getResourceName(R.id.title))
                val valueView: TextView = ViewBindings.findChildViewById<RobotoRegularTextView>(filterView, R.id.value)
                    ?: throw NullPointerException("Missing required view with ID: " + filterView.resources.getResourceName(R.id.value))
                val rootView = filterView as LinearLayout
                titleView.text = getString(R.string.colon_placeholder, it.title)
                // A chip with a value shows its remove button. A blank chip shows its hint and the
                // drop-down arrow.
                if (!it.value.isNullOrBlank()) {
                    valueView.text = it.value
                    dropDown.visibility = View.GONE
                    remove.visibility = View.VISIBLE
                    remove.setOnClickListener { _ ->
                        mListPresenter.moreFilterList?.find { item ->
                            item.id == it.id
                        }.let { item ->
                            item?.value = ""
                            // Empty strings count as blank in the check above, so the chip redraws
                            // as unset.
                            item?.selectedID = ""
                        }
                        populateMoreFilters()
                        onFilterSelected(0)
                    }
                } else {
                    valueView.hint = it.hint
                    dropDown.visibility = View.VISIBLE
                    remove.visibility = View.GONE
                }
                // Opens the picker for this field. The choice comes back through
                // moreFilterLauncher.
                rootView.setOnClickListener { _ ->
                    moreFilterLauncher.launch(ListFilterPickerActivity.getIntent(mActivity, mListPresenter.entity, it.id))
                }
                binding?.moreFilterContainer?.addView(rootView)
            }
        }
    }

}
