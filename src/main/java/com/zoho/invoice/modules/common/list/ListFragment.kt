/*
 * Drives a list screen for one entity named in its arguments, such as invoices, customers, e-way
 * bills or the receipt inbox. ListPresenter is built in onViewCreated and owns the entity,
 * filters, sort, selection and data. It calls back into this fragment through ListScreen methods
 * such as populateList, setLoading, clearList and hideProgress. Rows come from a cursor bound into
 * ListCursorAdapter, and its item, status, list-action and more-action callbacks land here to open
 * details, create or action screens for each entity. Filter tabs, more-filter chips, the toolbar
 * menu, multi-select bars, banners and tooltips are redrawn from presenter state after each load
 * or selection change. Child screens answer through activity-result launchers, request codes in
 * onActivityResult and fragment-result listeners, and most answers end in a reload.
 */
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
import attachment.AttachmentHandler
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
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
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import tooltip.TooltipContentData
import tooltip.TooltipItem
import util.InvoiceFeatureAccess as PermissionUtil
import androidx.core.os.bundleOf
import app.einvoice.printPdf
import com.zoho.erp.retail.BuildConfig
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.model.organization.Filter
import com.zoho.modules.invoice.InvoiceMoreActionHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.DemoModeState
import app.databinding.BillingPromotionFooterBinding
import app.permission.PermissionChecker
import app.einvoice.EInvoiceHelper
import analytics.ModuleNavigator
import android.view.Gravity
import androidx.core.view.isGone
import app.databinding.ReceiptScanBannerBinding
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import cart.viewmodel.BalloonViewHelper
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.util.SnackbarUtils
import util.InvoiceFeatureAccess
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import app.constants.AppConstants
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.views.RobotoMediumButton
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import events.InvalidEntitiesEvent
import constants.IntentKeys
import app.paymentlinks.PaymentLinkDetailsFragment
import com.zoho.invoice.handler.common.NotificationHandler
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.ui.CreateProjectUserActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.ui.ProjectDetailsActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.StringUtils
import notifications.NotificationItem
import model.CMRecord
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.constants.InvalidEntitiesViewModel
import kotlin.Lazy
import actions.AddRecordClickListener
import actions.CashOutClickListener
import actions.DeleteClickListener
import actions.ExportClickListener
import actions.FilterDownClickListener
import actions.FilterExpandClickListener
import actions.ImportClickListener
import actions.PaymentFilterClickListener
import actions.PromotionClickListener
import actions.RetryClickListener
import actions.SortClickListener
import android.view.ViewGroup.MarginLayoutParams
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cashflow.CashInClickListener
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.handler.common.SpinnerResultListener
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.handler.common.FragmentResultDispatcher
import com.zoho.invoice.handler.common.FragmentResultHandler
import com.zoho.invoice.model.list.ListMoreFilter
import com.zoho.invoice.modules.common.details.email.ExitSelectionClickListener
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.InvalidEntitiesType
import com.zoho.invoice.util.AppUtils
import app.constants.FeatureFlags
import database.DatabaseAccessor
import emptystate.EmptyStateActionClickListener
import app.insets.WindowInsetsHelper
import kotlinx.coroutines.launch
import menu.MenuItemClickListener
import android.widget.RelativeLayout
import androidx.core.app.NotificationManagerCompat
import app.dispatch.CapturedFunction as FragmentCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.util.DialogUtils
import databinding.IncludeFabCustomLineItemBinding
import app.dialog.DismissibleDialog

/**
 * Acts as the view of ListPresenter and as the adapter, attachment, tooltip and download listener.
 * State is split between this fragment (binding, adapter, snackbars, launchers, busy flags) and
 * mListPresenter (entity, filters, sort, selection). Almost every method reads mListPresenter, so
 * none of them may run before onViewCreated has built it.
 */
class ListFragment : InjectableListFragment(), ListScreen, ListCursorAdapter.ListItemClickListener, AttachmentHandler.AttachmentListener,
    ListCursorAdapter.ListActionListener, ListCursorAdapter.MoreActionListener, TooltipBalloon.TooltipListener,
    AttachmentDownloadHandler.DownloadListener, ListCursorAdapter.StatusClickListener {
    /**
     * Set only in onViewCreated, and a fresh presenter is built on each view creation. Code that
     * may run before that, such as onSaveInstanceState, has to check isInitialized first.
     */
    lateinit var mListPresenter: ListPresenter
    var listActionHandler: ListActionHandler? = null
    /**
     * Replaced by populateList for each new cursor. retryLoad sets it to null, and onResume
     * reloads only while it is non-null, which means after at least one populate.
     */
    var adapter: ListCursorAdapter? = null
    var searchText: String? = null
    var isSearchOpen = false
    /**
     * Set in onCreateView and cleared as the very last step of onDestroyView. Every view access
     * goes through safe calls, so a call that arrives after the view is gone does nothing.
     */
    @JvmField var binding: ListFragmentBinding? = null
    /**
     * Holds the selection snackbar made by clearList. clearSnackbars dismisses it, together with
     * secondarySnackbar, on every scroll and on clearSelection.
     */
    var snackbar: Snackbar? = null
    var messageSnackbar: Snackbar? = null
    /**
     * Created in onViewCreated only when tax automation is supported and the entity is one of
     * seven listed there. onResume reloads its invalid entities, and onDestroyView sends it a
     * dismiss event.
     */
    var exceptionHandler: TaxExceptionHandler? = null
    /**
     * The attachment picker, built lazily by setupAttachmentPicker and reused afterwards.
     * Permission, camera, gallery and file results (request codes 42 to 46) are routed to it.
     */
    var actionHelper: AttachmentHandler? = null
    var filterSheet: AttachmentDownloadHandler? = null
    val bindingLazy = lazy(::onCreateBinding)

    /** A new binding of the list layout, inflated without a parent. */
    fun onCreateBinding(): ListFragmentBinding = ListFragmentBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each view creation takes a fresh binding; the one of a destroyed view is not reused.
        val listBinding = ListFragmentBinding.inflate(inflater, container, false)
        binding = listBinding
        return listBinding.root
    }

    @Inject
    lateinit var voiceFeatureManager: VoicePoweredFeatureManager
    /**
     * Added to the root only for invoices when voice eligibility holds. onDestroyView removes it
     * from the container and drops the reference.
     */
    var composeView: ComposeView? = null
    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment is created. Only RESULT_OK reloads, through refreshFromCloud(true), which takes
     * the swipe path and so skips the extra progress bar. Any other result leaves the list as it
     * is. The launchers below follow the same pattern.
     */
    val itemPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshFromCloud(true)
        }
    }
    val lazyFilters by viewModels<MultiSelectViewModel>()
    var voiceInputHelper = VoiceFeatureUiState()

    /**
     * Compose state for the expanded add menu. The add button toggles it when voice input is
     * ready, and manual entry resets it to false.
     */
    val expandedState = mutableStateOf(false)
    /**
     * Shared by the more-filter picker and openSearch. The chips are rebuilt before the result
     * code is checked, so even a cancelled pick redraws them. A filter is applied only on
     * RESULT_OK, and only when the id, title and value extras are all present.
     */
    val moreFilterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val id = data?.getStringExtra("custom_field_id")
        populateMoreFilters()
        if (result.resultCode == Activity.RESULT_OK) {
            val title = data?.getStringExtra("custom_filter_title")
            val value = data?.getStringExtra("custom_filter_value")
            if (id == null || value == null || title == null) {
                return@registerForActivityResult
            }
            applyMoreFilter(id, value, title)
        }
    }
    var firstVisibleItem: Int? = null
    /**
     * Guards the page load that scrolling triggers. It is set when a load starts and cleared only
     * in setLoading(false), so scrolling starts at most one page load at a time.
     */
    var simpleBusy = false
    /**
     * Loads the next page when the user scrolls to the end, and loads receipt thumbnails once
     * scrolling stops.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = binding?.listView?.layoutManager?.childCount ?: 0
            val totalItemCount = binding?.listView?.layoutManager?.itemCount ?: 0
            firstVisibleItem = (binding?.listView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Any scroll movement dismisses both tracked snackbars.
            clearSnackbars()
            if (dy > 0 && !simpleBusy) {
                // The end test adds the number of attached rows to the first visible position and
                // compares that with the total. For example, 10 attached rows, first visible at 40
                // and 50 rows in total give 10 + 40 >= 50, so the next page is fetched. Only
                // downward scrolls (dy > 0) count.
                if (visibleItemCount + (firstVisibleItem ?: 0) >= totalItemCount) {
                    // Offline, a network snackbar is shown and simpleBusy stays false, so the next
                    // downward scroll at the end tries again.
                    if (DensityUtils.isNetworkAvailable(mActivity)) {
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
            // Thumbnails are loaded only when scrolling has stopped, for the rows then on screen.
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                ListHelper.loadReceiptThumbnails(mListPresenter.entity, binding?.listView)
            }
        }
    }
    /**
     * When voice input is enabled and its model is available, the add button opens or closes the
     * expanded menu instead of creating a record. Manual entry from that menu creates a record and
     * closes the menu.
     */
    val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.add_transaction_fab -> {
                if (voiceInputHelper.enabled && voiceInputHelper.modelStatus == ModelStatus.Available) {
                    expandedState.value = !expandedState.value
                } else {
                    addRecordClickListener.onClick(it)
                }
            }
            R.id.manual_entry -> {
                addRecordClickListener.onClick(it)
                expandedState.value = false
            }
        }
    }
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
    /** Opens a transaction form (the pending inventory count); a saved one refreshes the list, as the other launchers do. */
    val createTransactionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshFromCloud(true)
        }
    }

    companion object {
        /**
         * Maps a tab position to its label view and its underline indicator. Only positions 1 to 4
         * exist, so 5 (a filter picked outside the tabs), 0 or -1 give two nulls, and callers skip
         * those through safe calls.
         */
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

        /**
         * Ids of the toolbar menu items added in setupToolbar, whose clicks go to
         * ListActionsListener. MENU_SORT is added first when isCustomEntity() holds, and
         * updateSortIcon reads item 0 under the same condition.
         */
        const val MENU_SORT = 0
        const val MENU_SEARCH = 1
        const val MENU_ITEM_BARCODE_SCANNER = 2
        const val MENU_MORE_INFO = 3

        /**
         * The more-actions sheet reports the action picked under this request key, the action
         * under LIST_FRAGMENT_BUNDLE_KEY_PERFORM_ACTION (the same key and value the column
         * customization entry posts).
         */
        const val LIST_FRAGMENT_REQUEST_KEY = "list_more_options_result"
        const val LIST_FRAGMENT_BUNDLE_KEY_PERFORM_ACTION = "action"
        const val ON_MORE_ACTIONS_FETCH_BILLS_CLICKED = "fetch_bills_from_etims"
        const val ON_MORE_ACTIONS_MANAGE_CUSTOM_FILED_CLICKED = "manage_custom_fields"
        const val ON_MORE_ACTIONS_UPLOAD_DOCUMENT = "upload_document"
        const val ON_MORE_ACTIONS_LIST_COLUMN_CUSTOMIZATION = "open_list_column_customization"
    }

    /**
     * Restyles tabs 1 to 4 for the chosen position. The chosen tab gets the medium typeface, the
     * theme colour and a visible indicator. The other tabs get regular text, the primary text
     * colour and a hidden indicator. Any tab whose option id is Status.All or PaymentType.All is
     * stored as allFilterPosition, and the last such tab wins.
     */
    fun setSelectedTab(filter: Int) {
        val filterView = binding?.filterLayout
        for (pos in 1..4) {
            val filterOption = EntityConfig.getFilterOption(mActivity, pos, mListPresenter.entity) { mListPresenter.getSelectedFilter(EntityConfig.getDefaultStatusFilter(mActivity, mListPresenter.entity)) }
            val filterId = filterOption?.second
            val view = getFilterViews(filterView, pos).first
            view?.typeface = if (pos == filter) DensityUtils.getMediumTypeface(mActivity) else DensityUtils.getRegularTypeface(mActivity)
            getFilterViews(filterView, pos).first?.setTextColor(if (filter == pos) ContextCompat.getColor(mActivity, R.color.primary_theme_color) else ContextCompat.getColor(mActivity, R.color.zb_primary_text))
            getFilterViews(filterView, pos).second?.visibility = if (filter == pos) View.VISIBLE else View.GONE
            if (filterId in listOf("Status.All", "PaymentType.All")) {
                mListPresenter.allFilterPosition = pos
            }
        }

        // The count banner depends on the selected filter (see isInventoryCountingPending), so it
        // is refreshed on every tab change.
        updateCountBanner()
        // The application id is compared with the invoice app's id
        if (filter == 4 && "com.zoho.erp.retail" != "com.zoho.invoice") {
            // Tab 4 is relabelled with getFilterPair's label for the selected position.
            binding?.filterLayout?.filter4?.text = getFilterPair()?.first
        }
        if ("com.zoho.erp.retail" != "com.zoho.invoice") {
            binding?.let {
                val scrollView = it.filterLayout.filterScrollView
                // Posted so the scroll happens after layout, when the tab's left position has been
                // measured: the scroller is sized against the filter bar, then the tab scrolled to.
                scrollView.post(ScrollLayoutRunnable(this, scrollView, filter))
            }
        }
        // Position 5, a filter picked outside the tabs, lights the All tab stored above: its
        // indicator is shown and its text takes the theme colour.
        if (filter == 5 && "com.zoho.erp.retail" == "com.zoho.invoice") {
            binding?.filterLayout?.let { kBinding ->
                getFilterViews(kBinding, mListPresenter.allFilterPosition).second?.visibility = View.VISIBLE
                getFilterViews(kBinding, mListPresenter.allFilterPosition).first?.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_theme_color))
            }
        }
    }

    /**
     * true shows the list header and filter bar, hides the empty layout and gives the list the
     * header background. false does the reverse: it writes the entity title into the empty
     * message, shows the empty action and disables pull-to-refresh.
     */
    fun setEmptyState(show: Boolean) {
        binding?.listHeader?.root?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.filterLayout?.root?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.emptyLayout?.root?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.listLayout?.setBackgroundColor(ContextCompat.getColor(mActivity, if (show) R.color.zb_list_header_bg else R.color.white))
        binding?.listView?.let {
            if (show) {
                setupToolbar()
                // The list decoration is added at most once, only while none is attached, and only
                // when the adapter holds at least two rows.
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
            for (i in first..last + 5) {
                adapter?.notifyItemChanged(i)
            }
        }
        // The view that animates with the state is the filter header in one app build and the
        // filter bar otherwise. show expands it over 250 ms, and hide collapses it over 250 ms.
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
        // The multi-select bars are synced last, so they match the current selection in either
        // state.
        showMultiSelectBar()
    }

    /**
     * Stores the picked id and title on the chip with the given id. An unknown id changes nothing,
     * but the chips are still rebuilt and the list reloaded.
     */
    fun applyMoreFilter(customID: String, selectedCustomID: String, title: String) {
        mListPresenter.moreFilterList?.find { it.id == customID }?.let {
            it.selectedID = selectedCustomID
            it.value = title
        }
        populateMoreFilters()
        // Position 0 matches no tab, so setSelectedTab leaves all four unstyled, and getFilterData
        // reloads the list with the chip values.
        onFilterSelected(0)
    }

    /**
     * Rebuilds every chip from presenter.moreFilterList. The container is emptied first, so
     * repeated calls don't stack chips. A null or empty list hides the whole row.
     */
    fun populateMoreFilters() {
        val filters = mListPresenter.moreFilterList
        if (filters == null || filters.isEmpty()) {
            binding?.moreFilterLayout?.visibility = View.GONE
        } else {
            binding?.moreFilterLayout?.visibility = View.VISIBLE
            binding?.moreFilterContainer?.removeAllViews()
            mListPresenter.moreFilterList?.forEach {
                val filterView = LayoutInflater.from(mActivity).inflate(R.layout.list_more_filter_view, binding?.moreFilterContainer, false)
                // Each required child is looked up by id. A missing child throws with its resource
                // name, the way a generated view binding does.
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
                // A chip with a value shows that value and a remove button. A chip without one
                // shows its hint and a drop-down arrow.
                if (!it.value.isNullOrBlank()) {
                    valueView.text = it.value
                    dropDown.visibility = View.GONE
                    remove.visibility = View.VISIBLE
                    // Remove blanks both the value and selectedID of that chip, redraws the chips
                    // and reloads from position 0.
                    remove.setOnClickListener { _ ->
                        mListPresenter.moreFilterList?.find { item ->
                            item.id == it.id
                        }.let { item ->
                            item?.value = ""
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
                // Tapping a chip opens the picker for that filter id. The answer comes back
                // through moreFilterLauncher.
                rootView.setOnClickListener { _ ->
                    moreFilterLauncher.launch(ListFilterPickerActivity.getIntent(mActivity, mListPresenter.entity, it.id))
                }
                binding?.moreFilterContainer?.addView(rootView)
            }
        }
    }

    /**
     * The scroll target restored by updateListState after a load that isn't a refresh.
     */
    var firstVisiblePosition: Int? = null

    lateinit var voiceFeatureUiState: VoiceFeatureUiState

    /**
     * Only the sort order "ascending" picks the ascending icon. Any other value, including null,
     * picks the other icon. Custom entities carry sort as toolbar menu item 0, and other lists
     * carry it in the sort_icon image.
     */
    fun updateSortIcon() {
        val sortOrder = mListPresenter.sortDetails?.sortOrder == "ascending"
        val iconRes = EntityConfig.getSortIconRes(mListPresenter.entity, sortOrder)
        if (isCustomEntity()) {
            binding?.toolbarLayout?.toolbar?.menu?.getItem(0)?.setIcon(iconRes)
        } else {
            binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)?.setImageDrawable(
                ContextCompat.getDrawable(mActivity, iconRes)
            )
        }
    }

    /**
     * The balloon handler is created once, with this fragment as its listener, and kept on the
     * presenter. onDestroyView dismisses it and clears it.
     */
    fun showTooltips(colorId: Int, tooltipItems: ArrayList<TooltipItem>) {
        if (mListPresenter.tooltipHandler == null) {
            mListPresenter.tooltipHandler = TooltipBalloon(mActivity)
            mListPresenter.tooltipHandler?.listener = this
        }
        mListPresenter.tooltipHandler?.show(colorId, tooltipItems)
    }

    /**
     * When the tooltip queue runs out, the presenter updates the tooltip preference and is told
     * whether the user may delete inventory counting records.
     */
    override fun onTooltipsEmpty() {
        mListPresenter.checkAndUpdateToolTipPreference(
            PermissionUtil.hasDeletePermission(
                mActivity,
                "inventory_counting"
            )
        )
    }

    /**
     * Only the e-way bill print and download entities are forwarded, with the print type and
     * associated-invoice flag held by the presenter. Other download starts are ignored here.
     */
    override fun onDownloadStart(entity: String) {
        if (entity == "print_e_way_bill" ||
            entity == "download_e_way_bill"
        ) {
            mListPresenter.handleEWayBillAction(
                entity,
                mListPresenter.eWayBillPrintType,
                mListPresenter.eWayBillAssociateInvoice
            )
        }
    }

    /**
     * Does nothing when the layout has no count header. Otherwise the banner shows only while
     * counting is pending, displays the number of items still to count, and opens the inventory
     * counting form when tapped.
     */
    fun updateCountBanner() {
        val shouldShowCountBanner = isInventoryCountingPending()
        val countHeaderBinding = binding?.countHeaderBinding ?: return
        countHeaderBinding.root.visibility =
            if (shouldShowCountBanner) View.VISIBLE else View.GONE

        if (shouldShowCountBanner) {
            countHeaderBinding.countText.text =
                mListPresenter.noOfItemsNeedToCount.toString()
            countHeaderBinding.root.setOnClickListener {
                mActivity.redirectToTransactionForm(
                    entity = "inventory_counting",
                    actionGroupSelected = "",
                    associateSelected = "",
                    isQuickCreate = false
                )
            }
        }
    }

    /**
     * Shows the list or the empty state after a load. isEmpty picks which one shows, and
     * isNetworkError matters only when the list is empty, where it swaps in the network-error
     * message and image. For e-way bills the filter labels are refreshed first, whatever the
     * outcome. The list-guide tooltip is offered last.
     */
    fun updateListState(
        isEmpty: Boolean, isNetworkError: Boolean
    ) {

        // E-way bill filter state
        val entity = mListPresenter.entity

        if (entity == "eway_bills") {
            val dateRanges =
                resources.getStringArray(R.array.date_ranges_keys)
            // Both a key missing from the array (-1) and the first key (0) map to index 0, so the
            // first label is shown. A key at index 2 shows the third label of the display array.
            val dateRangeIndex = dateRanges
                .indexOf(
                    mListPresenter
                        .eWayBillsFilterValues?.transactionPeriodValue
                        .orEmpty()
                )
                .takeIf { it > 0 } ?: 0
            binding?.filterBinding?.dateRangeText?.setText(
                mActivity.resources.getStringArray(
                    R.array.date_ranges
                )[dateRangeIndex]
            )

            val transactionTypes =
                resources.getStringArray(R.array.transaction_type_key)
            val transactionTypeIndex = transactionTypes
                .indexOf(
                    mListPresenter
                        .eWayBillsFilterValues?.transactionTypeValue
                        .orEmpty()
                )
                .takeIf { it > 0 } ?: 0
            binding?.filterBinding?.transactionTypeText?.setText(
                mActivity.resources.getStringArray(
                    R.array.transaction_type
                )[transactionTypeIndex]
            )

            mListPresenter.ewayBillStatusList
                ?.filter {
                    it.filter_type == mListPresenter.eWayBillsFilterValues?.transactionStatusValue.orEmpty()
                }?.getOrNull(0)?.count

            val statuses =
                resources.getStringArray(R.array.e_way_bills_status_key)
            val statusIndex = statuses
                .indexOf(
                    mListPresenter
                        .eWayBillsFilterValues?.transactionStatusValue.orEmpty()
                )
                .takeIf { it > 0 } ?: 0
            binding?.filterBinding?.statusText?.setText(
                resources.getStringArray(R.array.e_way_bills_status)[statusIndex]
            )
            binding?.filterBinding?.root?.visibility = View.VISIBLE
        }

        if (isEmpty) {

            binding?.recyclerView?.visibility = View.GONE

            binding?.emptyState?.root?.visibility = View.VISIBLE

            // A network error hides both banners and shows the server-connection message with its
            // image.
            if (isNetworkError) {
                binding?.bannerBinding?.bannerView?.visibility = View.GONE
                binding?.emptyState?.scanBanner?.bannerView?.visibility = View.GONE
                binding?.emptyState?.messageText?.text =
                    getString(R.string.common_networkError_serverconnect)
                binding?.emptyState?.image?.setImageResource(R.drawable.ic_network_error)
            } else {
                // Otherwise the receipt-scan banner may appear (receipt inbox only), the message
                // falls back to the generic empty text, and the title names the create action for
                // the entity. An entity not listed gets a null, that is blank, title.
                binding?.bannerBinding?.bannerView?.visibility = View.GONE
                updateReceiptScanBanner(binding?.emptyState?.scanBanner, true)
                binding?.emptyState?.messageText?.text =
                    mListPresenter.listEmptyStateMessage
                        ?: getString(R.string.list_empty_message)

                updateEWayBillState(true)
                binding?.emptyState?.image?.setImageResource(EntityConfig.getEmptyStateIcon(mListPresenter.entity))

                binding?.emptyState?.titleText?.text = when (mListPresenter.entity) {
                    "invoices" -> mActivity.getString(R.string.zb_invoice_newInv)
                    "credit_notes" -> mActivity.getString(R.string.zb_android_common_add_creditnote)
                    "customers" -> mActivity.getString(R.string.zohoinvoice_android_customer_new)
                    "vendors" -> mActivity.getString(R.string.zohoinvoice_android_new_vendor)
                    "vendor_credits" -> mActivity.getString(R.string.add_vendorcredits)
                    "retainer_invoices" -> mActivity.getString(R.string.zohoinvoice_android_retainer_invoice_new)
                    "payments_received" -> mActivity.getString(R.string.zohoinvoice_android_invoice_payments_add)
                    "time_entries" -> mActivity.getString(R.string.zohoinvoice_android_logTime_title_addLog)
                    "projects" -> mActivity.getString(R.string.zohoinvoice_android_project_add_title)
                    "expenses" -> mActivity.getString(R.string.zohoinvoice_android_customer_menu_recordexpense)
                    "eway_bills" -> mActivity.getString(R.string.new_e_way_bills)
                    "payment_links" -> mActivity.getString(R.string.zohoinvoice_new_payment_link)
                    "sales_receipt" -> mActivity.getString(R.string.zb_new_sales_receipt)
                    "items" -> mActivity.getString(R.string.new_item)
                    "delivery_challan" -> mActivity.getString(R.string.zohoinvoice_android_dc_new)
                    "item_groups" -> mActivity.getString(R.string.new_item)
                    "manual_journals" -> mActivity.getString(R.string.zohoinvoice_android_manualjournals_addtitle)
                    "custom_modules_records" -> mActivity.getString(R.string.zohoinvoice_android_common_add_now)
                    "inbox" -> mActivity.getString(R.string.zb_inv_uploadodocument)
                    "tax_authority" -> mActivity.getString(R.string.zb_new_tax_authority)
                    "tax_exemption" -> mActivity.getString(R.string.new_tax_exemption)
                    "tax" -> mActivity.getString(R.string.new_tax)
                    else -> null
                }
            }

            // The empty state is pulled up by the header's height through a negative top margin,
            // so it covers the header area. Before layout the height is 0, and nothing moves.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val height = binding?.header?.height ?: 0
            params.setMargins(0, -height, 0, 0)
            binding?.emptyState?.root?.layoutParams = params
        } else {
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.emptyState?.root?.visibility = View.GONE
            binding?.emptyState?.scanBanner?.bannerView?.visibility = View.GONE

            // Scroll position is restored only after a load that wasn't a refresh. The list
            // returns to firstVisiblePosition, or one row further when something is selected and
            // pagination was started by hand: saved position 12 then becomes 13. In that case
            // ScrollToItemRunnable repeats the scroll after layout.
            if (!mListPresenter.mIsRefresh) {
                firstVisiblePosition?.let { position ->
                    val scrollPosition =
                        if (mListPresenter.isSelectedIDsNotEmpty() && mListPresenter
                                .isPaginationExecutedManually
                        ) {
                            position + 1
                        } else {
                            position
                        }

                    binding?.recyclerView?.layoutManager?.scrollToPosition(scrollPosition)

                    if (mListPresenter.isPaginationExecutedManually) {
                        binding?.recyclerView?.post(
                            ScrollToItemRunnable(this, scrollPosition)
                        )
                    }

                    firstVisiblePosition = position
                }
            }
            // A layout pass is requested on the next frame, so row sizes settle after the data and
            // visibility changes.
            binding?.recyclerView?.post {
                binding?.recyclerView?.requestLayout()
            }

            updateEWayBillState(false)
            updateCountBanner()
        }

        // The guide tooltip is offered until is_list_guide_tooltip_shown is true in UserPrefs. The
        // only item that can be added is the count-banner tooltip, and only while counting is
        // pending and it hasn't been shown yet. The list goes to showTooltips even when it is
        // empty.
        val sharedPrefs = context?.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        if (sharedPrefs != null) {
            val isTooltipShown = sharedPrefs.getBoolean("is_list_guide_tooltip_shown", false)

            if (!isTooltipShown) {
                val tooltipItems = ArrayList<TooltipItem>()

                if (
                    isInventoryCountingPending()
                ) {
                    if (!mListPresenter.isCountBannerToolTipShown()) {
                        val tooltipItem = TooltipItem()
                        tooltipItem.anchorView = binding?.countHeaderBinding?.root as View
                        tooltipItem.tooltipContent = TooltipContentData(
                            "",
                            getString(R.string.zb_pending_items_to_be_counted_tooltip_msg)
                        )
                        tooltipItem.tag = "is_count_banner_tooltip_shown"
                        tooltipItem.label = "count_banner_tooltip_shown"
                        tooltipItems.add(tooltipItem)
                    }
                }

                showTooltips(R.color.screen_overlay_color, tooltipItems)
            }
        }
    }

    var attachmentHandler: AttachmentDownloadHandler? = null

    val multiSelectViewModel: MultiSelectViewModel by viewModels()

    /**
     * Posts a mark_announcement_as_read request to the parent's tabFragmentsResultListener.
     * Nothing on this screen changes.
     */
    public override fun showEmptyState() {
        parentFragmentManager.setFragmentResult("tabFragmentsResultListener", bundleOf("entity" to "mark_announcement_as_read"))
    }

    /**
     * pending_approval gets the pending-approval label, and any other entity gets the approved
     * label.
     */
    override fun formatTitle(entity: String): String {
        return if (entity == "pending_approval") {
            getString(R.string.zb_entity_status_pending_approval)
        } else {
            getString(R.string.zb_entity_status_approved)
        }
    }

    /**
     * Hides the banner layout once the user dismisses the banner.
     */
    override fun onBannerDismissed() {
        updateBannerLayout(binding?.bannerLayout, false)
    }

    /** Shows or hides a banner of the list. */
    fun updateBannerLayout(bannerLayout: View?, isVisible: Boolean) {
        bannerLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * print_pdf goes straight to printing. Any other action downloads the file through
     * attachmentHandler, as a preview only when the action is preview_pdf. Nothing happens when
     * attachmentHandler is null.
     */
    override fun showConfirmation(fileUrl: String?, fileName: String, action: String) {
        if (action == "print_pdf") {
            printPdf(mActivity, fileUrl, fileName)
            return
        }
        attachmentHandler?.downloadFile(fileUrl, fileName, action == "preview_pdf")
    }

    /**
     * The helper may return no decoration, and then nothing is added. Selected ids are passed as a
     * function reference, so the decoration reads the selection current at each draw. Callers pass
     * the entity as the string argument.
     */
    fun addListDecoration(actionBarHeight: String) {
        val decoration = ListHelper.createItemDecoration(
            actionBarHeight = actionBarHeight,
            context = mActivity.applicationContext,
            fabPaddingBottom = resources.getDimensionPixelSize(R.dimen.zb_list_fab_bottom_padding),
            getSelectedModelIds = mListPresenter::getSelectedIDs
        )

        if (decoration != null) {
            binding?.recyclerView?.addItemDecoration(decoration)
        }
    }

    /**
     * With a selection, a new bottom-bar handler is built for the selected ids, wired to the
     * callbacks for progress, failure and approval results, and the selected count is written to
     * the toolbar. With no selection nothing happens.
     */
    fun bottomBarHandling() {
        if (mListPresenter.isSelectedIDsNotEmpty()) {
            InvoiceMoreActionHandler(
                mActivity,
                binding?.bottomActionBar,
                mListPresenter.getSelectedIDs(),
                multiSelectViewModel,
                ::onBulkActionCompleted,
                ::onBulkActionFailed,
                mListPresenter.getMultiSelectApprovalActions(),
                ::onApprovalActionClicked,
                mListPresenter::getInvoiceNumbers
            )
            binding?.let {
                it.multiSelectToolbar.selectedCountText.text =
                    mActivity.getString(R.string.zb_total_selected, mListPresenter.getSelectedIDSize().toString())
            }
        }
    }

    override fun onMultiSelectShown() {
        mListPresenter.onMultiSelectToolTipShown()
    }

    /** Bulk action progress from the bottom bar's handler: the list's loader follows it. */
    fun onBulkActionCompleted(isLoading: Boolean) {
        setLoading(isLoading)
    }

    /** A bulk approval (submit/approve) done: the cached rows take the result and the selection ends. */
    fun onApprovalActionClicked(action: String, successfulIds: ArrayList<String>) {
        mListPresenter.applyMultiSelectApprovalResult(action, successfulIds)
        clearSelection()
    }

    /** A bulk action's message (e.g. why it failed), shown over the list. */
    fun onBulkActionFailed(message: String) {
        val rootView = binding?.root ?: return
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
    }

    /** Points at the first row to tell that a long press selects several; shown once. */
    fun showMultiSelectTooltip() {
        // Returns without a tooltip when no row is attached yet.
        val firstRow = binding?.recyclerView?.getChildAt(0) ?: return
        val builder = Balloon.Builder(mActivity)
        builder.setWidthRatio(0f)
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setText(getString(R.string.zb_multi_select_tooltip))
        builder.setPaddingResource(R.dimen.zf_size_4dp)
        builder.setCornerRadiusResource(R.dimen.zf_size_4dp)
        builder.setArrowSizeResource(R.dimen.zf_size_4dp)
        builder.setBackgroundColorResource(R.color.black)
        builder.setTextColorResource(R.color.white)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        BalloonViewHelper.showBalloon(firstRow, builder.build())
        // Records the tooltip as shown right away, so it isn't offered again.
        onMultiSelectShown()
    }

    /**
     * true shows the progress bar and passes hasFilters = false, which hides the notification
     * banner. false hides the progress bar and lets updateNotificationBanner show the banner if
     * its conditions hold.
     */
    override fun setSwipeEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            updateNotificationBanner(hasFilters = false)
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            updateNotificationBanner(hasFilters = true)
        }
    }

    /**
     * Gives false for entities EntityConfig marks as custom types and ListHelper.isKnownListEntity
     * for the rest. setupToolbar and updateSortIcon use it to decide whether sort lives in the
     * toolbar menu.
     */
    fun isCustomEntity(): Boolean {
        return if (EntityConfig.isCustomEntityType(mListPresenter.entity)) {
            false
        } else ListHelper.isKnownListEntity(mListPresenter.entity)
    }

    /**
     * Handles three cases by selection size. 0 leaves multi-select and hides its bars. Exactly 1
     * enters it: the bars show, the bottom actions are built and an event is tracked. 2 or more
     * only rebuild the bottom actions with the new count. The voice button is checked again in
     * every case, because it hides while anything is selected.
     */
    override fun onSelectionChanged() {
        if (!mListPresenter.isSelectedIDsNotEmpty()) {
            updateMultiSelectMode(true)
        } else if (mListPresenter.getSelectedIDSize() == 1) {
            updateMultiSelectMode(false)
            TrackingUtils.trackEvent("on_multi_select_item_click", "multi_selection_action")
        } else {
            bottomBarHandling()
        }
        updateVoiceCommandButton()
    }

    /**
     * Rebuilds the header, sort icon and filter tabs from presenter state. isOpen chooses an
     * animated 250 ms expand or collapse over an instant visibility change. For e-way bills it
     * also seeds default filters with today's dates and reloads.
     */
    fun refreshFilterBar(isOpen: Boolean) {
        val animDuration = 250L
        // The hide_list_header argument hides the header and its divider in place of building the
        // toolbar.
        if (arguments?.getBoolean("hide_list_header", false) == true) {
            binding?.listHeader?.root?.visibility = View.GONE
            binding?.headerDivider?.visibility = View.GONE
        } else {
            setupToolbar()
        }

        // --- Apply Sort Icon Visibility ---
        if (mListPresenter.entity == "product") {
            val sortIcon = binding?.root?.findViewById<AppCompatImageView?>(R.id.sort_icon)
            sortIcon?.visibility = View.GONE
        } else if (isCustomEntity()) {
            updateSortIcon()
        } else if (mListPresenter.entity == "my_purchase_request_approvals") {
            val sortIcon = binding?.root?.findViewById<AppCompatImageView?>(R.id.sort_icon)
            sortIcon?.visibility = View.GONE
        } else {
            val sortIcon = binding?.root?.findViewById<AppCompatImageView?>(R.id.sort_icon)
            sortIcon?.visibility = View.VISIBLE
            updateSortIcon()
        }

        // --- Apply Filter Bar Visibility ---
        val entity = mListPresenter.entity
        // Tabs are shown only for entities EntityConfig marks as custom types. Every other entity
        // hides the filter bar.
        if (EntityConfig.isCustomEntityType(entity)) {
            if (isOpen) {
                FabAnimationUtil.expand(binding?.filterLayout?.root, duration = animDuration)
            } else {
                binding?.filterLayout?.root?.visibility = View.VISIBLE
            }

            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                val filterBar = mActivity.findViewById<View>(R.id.filter_layout)
                filterBar.visibility = if (mListPresenter.entity != "product") View.VISIBLE else View.GONE
            } else {

                // The down arrow that opens the full filter list shows only when the non-header
                // filters outnumber the tab columns: 6 filters over 3 columns show it, 3 over 3
                // don't. The product entity never shows it.
                val filterList = mListPresenter.getFilterList()
                val listSize = filterList?.filter { filter: Filter -> !filter.is_header_label }?.size ?: 0
                val enableDownFilter = mListPresenter.entity != "product" && (listSize) > ListHelper.getColumnCount(mListPresenter.entity)
                val downIcon = binding?.root?.findViewById<AppCompatImageView?>(R.id.filter_down_icon)
                    downIcon?.visibility = if (enableDownFilter) View.VISIBLE else View.GONE
                val downIconLine = binding?.root?.findViewById<View?>(R.id.view)
                    downIconLine?.visibility = if (enableDownFilter) View.VISIBLE else View.GONE
            }

            // The first visible tab is at position 5 - columnCount, so with 3 columns it is tab 2,
            // and it gets a 7 dp start margin.
            if(BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
                binding?.filterLayout?.let { filterLayoutBinding ->
                    val columnCount = ListHelper.getColumnCount(mListPresenter.entity)
                    val selectedTextView = getFilterViews(filterLayoutBinding, 5 - columnCount).first
                    selectedTextView?.let {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        params.marginStart = DensityUtils.dpToPx(7f)
                        it.layoutParams = params
                    }
                }
            }

            val isInvoiceApp = BuildConfig.APPLICATION_ID == "com.zoho.invoice"

            // Each of tabs 1 to 4 gets its label, visibility and click listener. In the
            // invoice-app build, labels come from the default options, a tab shows only if its id
            // is in showListFilters, and the first visible tab becomes the selection when none is
            // set (-1). Other builds label tabs from the current options.
            for (i in 1..4) {
                val filterType = i

                val filterView = if (isInvoiceApp) {

                    binding?.filterLayout?.let { getFilterViews(it, filterType).first }
                } else {
                    binding?.filterLayout?.let { getFilterViews(it, filterType).first }
                }

                val pair = if (isInvoiceApp) {

                    EntityConfig.getDefaultFilterOption(mActivity, filterType, mListPresenter.entity)
                } else {
                    EntityConfig.getFilterOption(mActivity, filterType, mListPresenter.entity) { mListPresenter.getSelectedFilter(EntityConfig.getDefaultStatusFilter(mActivity, mListPresenter.entity)) }
                }

                val text = pair?.first
                val id = pair?.second

                val visibility = if (isInvoiceApp) {


                    val defaultFilterOption = mListPresenter.showListFilters?.find { it == id }
                    if (defaultFilterOption != null) View.VISIBLE else View.GONE
                } else {

                    // Only the trailing tabs that fit the entity's column count are shown
                    val totalFilters = ListHelper.getColumnCount(mListPresenter.entity)
                    // With 3 columns, tab 1 gives 1 - 4 + 3 = 0 and is hidden, while tabs 2 to 4
                    // give 1 to 3 and are shown. With 4 columns all four tabs show.
                    if ((filterType - 4 + totalFilters) > 0) View.VISIBLE else View.GONE
                }

                filterView?.let {
                    it.text = text
                    it.visibility = visibility

                    if (isInvoiceApp && it.visibility == View.VISIBLE && mListPresenter.selectedFilterPosition == -1) {
                        mListPresenter.selectedFilterPosition = filterType
                    }
                    it.setOnClickListener(FilterOptionClickListener(this, it, filterType))
                }
            }

            // In the invoice-app build, hasMissingFilters decides whether the more-filters button
            // shows. With position 5 selected, the button shows the chosen filter's name and the
            // filter is applied again, which reloads the list.
            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                binding?.moreFilters?.root?.visibility = if (this.hasMissingFilters(mListPresenter.selectedFilterPosition)) View.VISIBLE else View.GONE
                binding?.moreFilters?.let { moreFiltersLayout ->
                    val moreFiltersTextView = moreFiltersLayout.moreFilterView
                    if (mListPresenter.selectedFilterPosition == 5) {
                        moreFiltersLayout.moreFilterText.text = mListPresenter.getSelectedFilter(Pair("", "")).first
                        onFilterSelected(mListPresenter.selectedFilterPosition)
                        moreFiltersTextView.visibility = View.VISIBLE
                    }

                    moreFiltersTextView.setOnClickListener { showFilterBottomSheet() }
                }
            }

            // Tab styling runs last, after the labels and visibility are set.
            setSelectedTab(mListPresenter.selectedFilterPosition)

        } else {
            if (isOpen) {
                FabAnimationUtil.collapse(binding?.filterLayout?.root, duration = animDuration)
            } else {
                binding?.filterLayout?.root?.visibility = View.GONE
            }
        }

        // --- Logic for e-way bills ---
        if (mListPresenter.entity == "eway_bills") {
            // Generate Dynamic Date Values from Calendar
            val calendar = Calendar.getInstance() // Get current system date
            val locale = Locale.getDefault()
            // Both the from and to dates default to today, formatted as yyyy-MM-dd in the default
            // locale.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

            val todayDate = simpleDateFormat.format(calendar.timeInMillis)

            val fromDate: String?
            val toDate: String?
            val pair = Pair<String, String>(todayDate, todayDate)
            fromDate = pair.first
            toDate = pair.second

            // Defaults are set only when no filter exists yet: the first key of each array, and
            // today for both dates. A restored or chosen filter is kept. updateFilterCriteria(0)
            // runs in either case.
            if (mListPresenter.eWayBillsFilterValues == null) {
                val dateRange = mActivity.resources.getStringArray(R.array.date_ranges_keys)[0]
                val transactionType = mActivity.resources.getStringArray(R.array.transaction_type_key)[0]
                val eWayBillsStatus = mActivity.resources.getStringArray(R.array.e_way_bills_status_key)[0]
                mListPresenter.eWayBillsFilterValues = EWayBillFilterDetails().apply {
                    transactionPeriodValue = dateRange
                    transactionTypeValue = transactionType
                    transactionStatusValue = eWayBillsStatus
                    this.fromDate = fromDate!!
                    this.toDate = toDate!!
                }
            }
            mListPresenter.updateFilterCriteria(0)
        }
    }

    /**
     * Hides the add menu, staggered when a filter is selected, then checks the voice button again.
     */
    fun updateProgressBar(isFilterSelected: Boolean) {
        FabAnimationUtil.hideFabMenu(
            baseActivity = mActivity,
            fragmentRoot = binding?.fabMenu,
            isStaggered = isFilterSelected
        )
        updateVoiceCommandButton()

    }

    var isRefreshing = false

    var secondarySnackbar: Snackbar? = null

    /**
     * Inflated on first use. onViewCreated fills it and shows it only in the invoice-app build,
     * for admins without a paid plan, on the users or projects list.
     */
    val footerBinding: BillingPromotionFooterBinding by lazy {
        BillingPromotionFooterBinding.inflate(layoutInflater)
    }

    var voiceUiState: VoiceFeatureUiState = VoiceFeatureUiState()

    /**
     * Used only to send the user to the app's notification settings; its result is ignored.
     */
    val notificationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun hasMoreItems(): Boolean {
        // The answer depends only on whether the user may approve invoices, not on how many rows
        // are loaded.
        return PermissionChecker.canApprove(mActivity, "invoice")
    }

    /**
     * Builds a fresh layout manager and adapter for each cursor, so scroll position resets;
     * updateListState restores it afterwards. List actions are wired only for users and the
     * receipt inbox. An empty selection clears selection state, a non-empty one shows the bars,
     * and the row count then picks the list or the empty state.
     */
    override fun populateList(cursor: Cursor?, selectedIDs: ArrayList<String>) {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = ListCursorAdapter(mActivity.applicationContext, cursor, mListPresenter.entity, selectedIDs)
        binding?.recyclerView?.adapter = adapter
        val selectedIDsNotEmpty = mListPresenter.isSelectedIDsNotEmpty()
        if (selectedIDsNotEmpty) {
            binding?.listLayout?.setPaddingRelative(
                0,
                0,
                0,
                0
            )
        }
        adapter?.setListItemClickListener(this)
        adapter?.setHasMorePage(mListPresenter)
        adapter?.setStatusClickListener(this)
        if (mListPresenter.entity == "users" || mListPresenter.entity == "receipt_inbox") {
            adapter?.setListActionClickListener(this)
        }
        adapter?.setMoreActionClickListener(this)

        if (!selectedIDsNotEmpty) {
            clearSelection()
        } else {
            showMultiSelectBar()
        }

        // The receipt inbox shows the network-error empty state only when its fetch failed and the
        // cursor holds no rows. A null cursor counts as neither empty nor failed.
        val showReceiptError = if (mListPresenter.entity == "receipt_inbox") {
            mListPresenter.receiptInboxListFetchFailed && (cursor != null && cursor.count == 0)
        } else false

        updateListState(cursor != null && cursor.count == 0, showReceiptError)

        val entity = mListPresenter.entity
        // The multi-select tooltip is not enabled for any entity in this build
        val isMultiSelectTooltipSupported = if (entity != "invoices") entity == "invoices" else false
        if (isMultiSelectTooltipSupported) {
            if (mListPresenter.checkIsMultiSelectToolTipNotShown() && (cursor == null || cursor.count != 0))
                binding?.recyclerView?.post {
                    showMultiSelectTooltip()
                }
        }
    }

    // Dismisses each snackbar that is currently shown or queued
    fun clearSnackbars() {
        val previousSnackbar = snackbar
        if (previousSnackbar != null) {
            val isShownOrQueued = previousSnackbar.isShownOrQueued
            if (isShownOrQueued)
                snackbar?.dismiss()
        }
        val tempSnackbar = secondarySnackbar
        if (tempSnackbar != null) {
            val isShownOrQueued = tempSnackbar.isShownOrQueued
            if (isShownOrQueued) {
                secondarySnackbar?.dismiss()
            }
        }
    }

    /**
     * Offline, it goes straight to the network-error empty state and never calls the presenter.
     * Online, a load that isn't a swipe shows the progress bar, a selection leaves 75 dp of bottom
     * padding under the list, and the presenter fetches from the cloud.
     */
    fun refreshFromCloud(isSwipeRefresh: Boolean) {
        if (InvoiceUtil.isNetworkAvailable(mActivity.applicationContext)) {
            if (!isRefreshing && !isSwipeRefresh) {
                setSwipeEnabled(true)
            }
            if (mListPresenter.isSelectedIDsNotEmpty()) {
                binding?.listLayout?.setPaddingRelative(0, 0, 0, DensityUtils.dpToPx(75f))
            }
            mListPresenter.getDataFromCloud(true)
            return
        }
        updateListState(true, true)
    }

    /**
     * Builds the attachment handler only once. Later calls keep the first handler and its
     * settings, so callers set the selection type after calling this. Colours follow the app_theme
     * preference, grey by default, and one application id gets fixed black status-bar and
     * action-text colours.
     */
    fun setupAttachmentPicker() {
        if (actionHelper == null) {
            actionHelper = AttachmentHandler(this).apply {
                listener = this@ListFragment
                attachmentOptions.mAttachmentSelectionType = "both_camera_pick_file"
                val entityName = getString(R.string.zf_attachment)
                attachmentOptions.mEntityName = entityName
                val toolbarTheme = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
                attachmentOptions.mUCropToolbarColor = (
                    when (toolbarTheme) {
                        "bankbiz_theme" -> R.color.bankbiz_primary_color
                        "grey_theme" -> R.color.grey_theme_color
                        else -> R.color.grey_theme_color
                    }
                )
                if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                    setStatusBarColor(R.color.black)
                    setAccentColor(R.color.action_text_color)
                } else {
                    val statusBarTheme = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
                    setStatusBarColor(
                        when (statusBarTheme) {
                            "bankbiz_theme" -> R.color.bankbiz_primary_dark_theme_color
                            "grey_theme" -> R.color.grey_theme_color
                            else -> R.color.grey_theme_color
                        }
                    )

                    val accentTheme = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
                    setAccentColor(
                        when (accentTheme) {
                            "bankbiz_theme" -> R.color.bankbiz_primary_color
                            "grey_theme" -> R.color.accent_color
                            else -> R.color.colorAccent
                        }
                    )
                }
            }
        }
    }

    fun isOverlayVisible(): Boolean {
        return binding?.overlayView?.visibility == View.VISIBLE
    }

    /**
     * Back handling goes in this order. A visible overlay only triggers setEmptyVisible(true) and
     * stops there. Next a selection is cleared. Otherwise navigation moves to the module the
     * entity belongs under. users and uploaded_bills return to their parent module only when
     * opened from it and finish the activity otherwise. Unlisted entities go home.
     */
    fun handleBackPress() {
        if (isOverlayVisible()) {
            setEmptyVisible(true)
            return
        }
        if (mListPresenter.isSelectedIDsNotEmpty()) {
            clearSelection()
        } else {
            when (mListPresenter.entity) {
                "folder_files" ->
                    ModuleNavigator.navigateToModule(null, "folders", this)
                "currency" ->
                    ModuleNavigator.navigateToModule(null, "settings", this)

                "organization" ->
                    ModuleNavigator.navigateToModule(null, "settings", this)

                "users" ->
                    if (mListPresenter.parentModule == "settings")
                        ModuleNavigator.navigateToModule(null, "settings", this)
                    else
                        mActivity.finish()

                "tax_authority", "tax", "tax_exemption" ->
                    ModuleNavigator.navigateToModule(null, "tax_preferences", this)

                "uploaded_bills" ->
                    if (mListPresenter.parentModule == "bills")
                        ModuleNavigator.navigateToModule(null, "bills", this)
                    else
                        mActivity.finish()

                else ->
                    ModuleNavigator.navigateToModule(null, "home", this)
            }
        }
    }

    /**
     * Starts creation of a record of the given entity. Receipt and upload entities open the
     * attachment picker with the right source. A set of entities stops at the demo signup prompt
     * in demo mode. EInvoiceHelper may block creation with a message. Otherwise an intent is
     * chosen for the entity.
     */
    fun openEntity(entity: String?) {
        // item_groups creates an item.
        val entityName = if (entity == "item_groups") "items" else entity
        when (entityName) {
            "receipt_inbox_upload" -> {
                setupAttachmentPicker()
                actionHelper?.attachmentOptions?.mAttachmentSelectionType = "only_pick_file"
                actionHelper?.openAttachmentPicker()
                return
            }
            "receipt_inbox_take_photo" -> {
                setupAttachmentPicker()
                actionHelper?.attachmentOptions?.mAttachmentSelectionType = "only_camera"
                actionHelper?.openAttachmentPicker()
                return
            }
            "inbox", "uploaded_bills", "upload_bills_action" -> {
                setupAttachmentPicker()
                actionHelper?.openAttachmentPicker()
                return
            }
        }
        if (entityName in listOf("eway_bills", "manual_journals", "projects",
                "time_entries", "customer_advance", "payments_received", "vendor_advance", "payments_made")) {
            val demoContext = mActivity
            // The demo flag is read once from DemoPrefs and then cached in DemoModeState.
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode = demoContext.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            if (DemoModeState.isDemoMode!!) {
                runOrShowDemoSignup { }
                return
            }
        }

        val context = mActivity

        // Show a restriction message if creation isn't allowed
        if (!EInvoiceHelper.showCreationRestrictionIfNeeded(context, entityName, null)) {
            val subEntity = mListPresenter.subEntity
            // No restrictions, continue with creation flow
            when (entityName) {
                "cash_in", "cash_out" -> {
                    val intent = Intent(context, CreateTransactionActivity::class.java)
                    intent.putExtra("entity", entityName)
                    // Cash in and cash out (and the invoice form, below) are started for a result, with
                    // request code 109; every other entity uses plain startActivity.
                    startActivityForResult(intent, 109)
                }
                else -> {
                    // Expenses open the newer form when InvoiceUtil's version check passes, and
                    // otherwise the classic form in manual mileage mode.
                    val intent = when (entityName) {
                        "expenses" ->
                            if (InvoiceUtil.isVersionInSupportedSet(context)) {
                                TrackingUtils.trackEvent("src_expense_list", "expense_creation")
                                Intent(context, ExpenseActivity::class.java)
                            } else {
                                Intent(context, CreateExpenseActivity::class.java).apply {
                                    putExtra("mileageTrackingMethod", MileageType.manual)
                                }
                            }
                        "projects" -> Intent(context, CreateProjectActivity::class.java)
                        "custom_modules_records" -> Intent(context, CreateTransactionActivity::class.java).apply {
                            putExtra("entity", entityName)
                            putExtra("sub_module", subEntity)
                        }
                        "mileage_expense" ->
                            Intent(context, MileageOptionsActivity::class.java).apply {
                                putExtra("isMileage", true)
                            }
                        "manual_journals" -> Intent(context, CreateManualJournalsActivity::class.java)
                        "time_entries" -> Intent(context, LogTimeActivity::class.java)
                        "eway_bills" ->
                            Intent(context, CreateEWayBillActivity::class.java)
                                .apply {
                                    putExtra("entity", entityName)
                                    putExtra("source", "create_e_way_bill")
                                }

                        // Transaction creation entities
                        "invoices", "vendor_credits",
                        "customers", "retainer_invoices",
                        "credit_notes", "items", "debit_note", "sales_receipt",
                        "payment_links", "payments_received", "tax",
                        "tax_group", "vendors", "vendor_invite",
                        "retail_invoice", "users",
                        "tax_authority", "customer_advance",
                        "delivery_challan", "tax_exemption", "bill_of_supply" -> {
                            // bill_of_supply, debit_note and retail_invoice open the invoice form
                            // with their real type as sub_module. For example, debit_note sends
                            // entity invoices and sub_module debit_note. The other listed entities
                            // pass their own name as entity.
                            Intent(context, CreateTransactionActivity::class.java).apply {
                                putExtra("entity", when {
                                    entityName in listOf("bill_of_supply", "debit_note", "retail_invoice") -> "invoices"
                                    else -> entityName
                                })
                                if (entityName in listOf("bill_of_supply", "debit_note", "retail_invoice"))
                                    putExtra("sub_module", entityName)
                            }
                        }

                        else -> null
                    }
                    // Entities with no branch above give a null intent, and then nothing is
                    // started.
                    // The invoice form too, as cash in and out: saved (RESULT_OK), it reloads the list (onActivityResult 109).
                    if (entityName == "invoices" && intent != null) return startActivityForResult(intent, 109)
                    intent?.let { startActivity(it) }
                }
            }
        }
    }

    /**
     * Below API level TIRAMISU nothing happens. From that level on, the app's notification
     * settings open through the launcher.
     */
    fun openNotificationSettings() {
        val settingsLauncher = notificationSettingsLauncher
        val appContext = mActivity

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Direct the user to the app's notification settings
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, appContext.packageName)
            settingsLauncher.launch(intent)
        }
    }

    /**
     * Navigates to the uploaded bills list, with bills as the parent module.
     */
    override fun hideProgress() {
        val bundle = Bundle().apply {
            putString("entity", "uploaded_bills")
            putString("parent_module", "bills")
        }
        ModuleNavigator.navigateToModule(bundle, "uploaded_bills", mActivity)
    }

    /**
     * Passes the sub-entity and the current sort column and order. An unset sort is sent as empty
     * strings.
     */
    fun showSortBottomSheet() {
        val dialog = TransactionBottomSheet.newInstance(
            mListPresenter.getSubEntity(),
            mListPresenter.sortDetails?.sortColumn ?: "",
            mListPresenter.sortDetails?.sortOrder ?: ""
        )

        dialog.show(childFragmentManager, "bottomSheetTag")
    }

    /** The search action: opens the list's search, typed rather than scanned. */
    fun lookup() {
        openSearch(false)
    }

    /**
     * Opens the search screen with entity "search", this list's entity as sub_module, its name,
     * its sub-entity, the current sort and the barcode flag. The result goes through
     * moreFilterLauncher, which rebuilds the chips.
     */
    fun openSearch(isFromBarcode: Boolean) {
        val intent = Intent(
            mActivity,
            SearchListActivity::class.java
        ).apply {
            putExtras(Bundle().apply {
                putString("entity", "search")

                putString("sub_module", mListPresenter.entity)
                putString("entity_name", mListPresenter.entityName)
                putString("sub_entity", mListPresenter.subEntity)
                putBoolean("isFromBarcode", isFromBarcode)
                putSerializable("list_sort_detials", mListPresenter.sortDetails)
            })
        }
        moreFilterLauncher.launch(intent)
    }

    override fun handleNetworkError(code: Int, errorMessage: String?) {
        mActivity.handleNetworkError(code, errorMessage)
    }

    /**
     * E-way bills keep their own filter, so only other lists record the position and restyle the
     * tabs. Every list then reloads through getFilterData.
     */
    fun onFilterSelected(position: Int) {
        if (mListPresenter.entity != "eway_bills") {
            mListPresenter.selectedFilterPosition = position
            setSelectedTab(position)
        }

        mListPresenter.getFilterData()
    }

    /**
     * Online, it drops the adapter, which also pauses onResume reloads until the next populate,
     * and asks the presenter to refresh. Offline, it stops the loader and shows the network
     * snackbar.
     */
    fun retryLoad() {
        if (DensityUtils.isNetworkAvailable(mActivity)) {
            adapter = null
            mListPresenter.refreshList()
        } else {
            setLoading(false)
            showNetworkErrorSnackbar()
        }
    }

    /**
     * Shows the full status label in a dark balloon anchored on the tapped status. The balloon is
     * not focusable, so it doesn't take touches from the list.
     */
    override fun onStatusClick(view: View, statusLabel: String) {
        val builder = Balloon.Builder(mActivity)
        builder.setWidthRatio(0f)
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setText(statusLabel)
        builder.setPaddingResource(R.dimen.zf_size_4dp)
        builder.setCornerRadiusResource(R.dimen.zf_size_4dp)
        builder.setTextSize(15f)
        builder.setArrowSizeResource(R.dimen.zf_size_4dp)
        builder.setBackgroundColorResource(R.color.black)
        builder.setFocusable(false)
        builder.setTextColorResource(R.color.white)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setTextGravity(Gravity.START)
        builder.setMarginHorizontalResource(R.dimen.zf_size_5dp)
        val statusBalloon = builder.build()

        BalloonViewHelper.showBalloon(view, statusBalloon)
    }

    /**
     * The voice button shows only when voice is enabled, the model is available, no overlay is up
     * and nothing is selected.
     */
    fun updateVoiceCommandButton() {
        if (voiceInputHelper.enabled &&
            voiceInputHelper.modelStatus == ModelStatus.Available &&
            !isOverlayVisible() &&
            !mListPresenter.isSelectedIDsNotEmpty()
        )
            binding?.voiceCommandButton?.visibility = View.VISIBLE
        else
            binding?.voiceCommandButton?.visibility = View.GONE
    }

    /**
     * Redraws the rows. While more pages exist, a snackbar shows the selected count and its action
     * fetches from the cloud. Otherwise a limit warning says that all records are selected. The
     * bars are synced last.
     */
    override fun clearList() {
        setupToolbar()
        adapter?.notifyDataSetChanged()
        if (mListPresenter.hasMorePage()) {
            snackbar = SnackbarUtils.showSnackbar(
                mActivity,
                binding?.coordinatorLayout as View,
                mActivity.getString(
                    R.string.zb_total_selected_count,
                    mListPresenter.getSelectedIDSize().toString()
                ),
                binding?.multiSelectBar?.root as View
            ) {
                mListPresenter.getDataFromCloud(true)
            }
        } else {
            showLimitWarning(
                mActivity.getString(
                    R.string.zb_all_entity_selected,
                    getString(R.string.zohoinvoice_android_common_invoices_small)
                )
            )
        }
        showMultiSelectBar()
    }

    /**
     * The banner is centred when the list is empty. It shows only for the receipt inbox with
     * document_auto_scan enabled. The count it shows is remaining plus carried-forward scans: 3
     * remaining and 2 carried with a limit of 10 read as 5 of 10.
     */
    fun updateReceiptScanBanner(
        banner: ReceiptScanBannerBinding?,
        isListEmpty: Boolean
    ) {
        banner?.apply {
            root.gravity = if (isListEmpty) Gravity.CENTER else Gravity.CENTER_VERTICAL

            if (mListPresenter.entity == "receipt_inbox" && InvoiceFeatureAccess.enabledFeatures.contains("document_auto_scan")) {
                val prefs = PreferenceUtil.getSharedPreferences(mActivity)
                val orgId = PreferenceUtil.getCurrentOrgId(mActivity)

                val monthlyLimit = prefs.getInt("ri_plan_limit_$orgId", 0)

                // A zero or missing monthly limit for the current org hides the banner and
                // returns.
                if (monthlyLimit <= 0) {
                    root.visibility = View.GONE
                    return
                }

                val remainingCount = prefs.getInt("ri_monthly_remaining_count_$orgId", 0)
                val carryForwardedCount = prefs.getInt("ri_carry_forwarded_count_$orgId", 0)
                val totalAvailable = remainingCount + carryForwardedCount

                tvBannerMessage.text = getString(
                    R.string.ri_available_receipt_scans_count,
                    totalAvailable,
                    monthlyLimit
                )
                root.visibility = View.VISIBLE
            } else {
                root.visibility = View.GONE
            }
        }
    }

    /**
     * The banner shows while the model is available, downloadable or downloading, and either voice
     * is enabled without the model being available yet, or voice is disabled and the banner hasn't
     * been dismissed. Enabled and Downloading shows it. Enabled and Available hides it, since
     * isBannerDismissed is true and nothing is new.
     */
    fun updateVoiceBanner(state: VoiceFeatureUiState) {
        val isEnabled = state.enabled
        val status = state.modelStatus
        val isNewFeatureAvailable = isEnabled && status != ModelStatus.Available

        // While the feature is enabled the dismissible banner never applies
        val isBannerDismissed = if (!isEnabled) {
            val prefs = voiceFeatureManager.context.getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            )
            prefs.getBoolean("is_voice_command_banner_dismissed", false)
        } else {
            true
        }

        val bannerShouldBeVisible =
            (isNewFeatureAvailable || !isBannerDismissed) && (status == ModelStatus.Available || status == ModelStatus.Downloadable || status == ModelStatus.Downloading)
        binding?.voiceCommandBanner?.bannerLayout?.isGone = !bannerShouldBeVisible
    }

    /**
     * Handles a row's more button, according to the module that sent it.
     */
    override fun moreActionClicked(module: String, item: Any, position: Int?, anchorView: View?) {
        when (module) {
            "receipt_inbox" -> {
                // The receipt inbox needs the row, an anchor and a document id. The popup holds
                // only a delete entry, added when deletes are allowed, and an empty popup isn't
                // shown.
                val model = item as? ReceiptInboxList ?: return
                if (anchorView == null) return
                val docId = model.documentId
                if (docId.isNullOrEmpty()) return
                val popup = PopupMenu(mActivity, anchorView)
                if (PreferenceUtil.isDeleteAllowed(PreferenceUtil.getPreferences(mActivity))) {
                    popup.menu.add(
                        Menu.NONE,
                        R.id.ri_delete,
                        Menu.NONE,
                        getString(R.string.zohoinvoice_android_common_items_msg)
                    )
                }
                if (popup.menu.size() != 0) {
                    popup.setOnMenuItemClickListener(ItemMenuClickListener(this, docId, 0))
                    popup.show()
                }
            }
            "announcements" -> {

                // Position 2 opens the secondary (learn more) link, and any other position opens
                // the primary link. An unread announcement is then marked as read.
                TrackingUtils.trackEvent(
                    if (position == 2) {
                        "learn_more_click"
                    } else {
                        "announcement_click"
                    },
                    "announcements"
                )

                val details = item as? AnnouncementDetails

                val url = if (position == 2) {
                    details?.secondaryCTAURL?.trim().orEmpty()
                } else {
                    details?.primaryCTAURL?.trim().orEmpty()
                }

                InvoiceUtil.openUrlInBrowser(mActivity, url)

                if (details?.isUnread == true) {
                    mListPresenter.markAnnouncementAsRead(details.announcementId.orEmpty())
                }
            }
            "time_entries" -> {
                // Time entries run the timesheet action for the row's entry id and position, and
                // the progress bar is shown.
                mListPresenter.performTimeSheetAction((item as Timesheet).timeEntryID, position)
                setSwipeEnabled(true)
            }
            "eway_bills" -> {
                // The bill's id and number are kept on the presenter for the print or download
                // that follows. The popup needs both buttons, and missingId tracks which lookup
                // failed so the exception names that view.
                val model = item as EWayBillsList
                mListPresenter.eWayBillId = model.ewaybill_id
                mListPresenter.eWayBillNumber = model.ewaybill_number
                val view =
                    LayoutInflater.from(mActivity).inflate(R.layout.ewaybill_more_options_popup, null, false)
                // Both option buttons must be present in the popup layout
                var missingId = R.id.download_option
                val downloadOption = ViewBindings.findChildViewById<RobotoMediumButton>(view, R.id.download_option)
                if (downloadOption != null) {
                    missingId = R.id.print_option
                    val printOption = ViewBindings.findChildViewById<RobotoMediumButton>(view, R.id.print_option)
                    if (printOption != null) {
                        PopupWindow(view as CardView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                            .apply { elevation = 10f }
                            .also {
                                it.showAsDropDown(anchorView)
                                printOption.setOnClickListener(EWayBillActionListener(it, this, model, 1))
                                downloadOption.setOnClickListener(DownloadEWayBillClickListener(it, this, model))
                            }
                        return
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            "customers" -> {
                EntityMoreFragment()
                // Customers open the more-actions sheet, with the row passed as its data.
                EntityMoreFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(AppConstants.dataKey, item as CustomersList)
                    }
                }.show(
                    childFragmentManager, "bottomSheetTag"
                )
            }
            "salesorder" -> {
                Bundle().putSerializable(AppConstants.dataKey, item as SalesOrderList)
                childFragmentManager
            }
        }
    }

    /**
     * Returns the label (first) and id (second) of the option at the selected position, from
     * EntityConfig. The lambda supplies the presenter's selected filter, with the entity's default
     * status filter as fallback.
     */
    override fun getFilterPair(): Pair<String, String>? {
        return EntityConfig.getFilterOption(
            mActivity,
            mListPresenter.selectedFilterPosition,
            mListPresenter.entity
        ) { mListPresenter.getSelectedFilter(EntityConfig.getDefaultStatusFilter(mActivity, mListPresenter.entity)) }
    }

    /**
     * Dismisses the snackbars and hides the selection toolbar even when nothing was selected. With
     * a selection, it clears the ids, runs onSelectionChanged, which takes the empty path and
     * hides the bars, and redraws every row.
     */
    fun clearSelection() {
        clearSnackbars()
        binding?.selectionToolbar?.run { selectionToolbarLayout?.visibility = View.GONE }
        if (mListPresenter.isSelectedIDsNotEmpty()) {
            mListPresenter.clearSelectedIDs()
            onSelectionChanged()
            adapter?.notifyDataSetChanged()
        }
    }

    /** The selection toolbar's bar (the selected count over the list). */
    val selectionToolbarLayout: LinearLayout?
        get() = binding?.multiSelectToolbar?.root

    /**
     * The selection toolbar and the bottom action bar are shown, with the selected count, only
     * while something is selected; otherwise both are hidden.
     */
    fun showMultiSelectBar() {
        val hasSelection = mListPresenter.isSelectedIDsNotEmpty()
        val visibility = if (hasSelection) View.VISIBLE else View.GONE
        selectionToolbarLayout?.visibility = visibility
        binding?.bottomActionBar?.visibility = visibility
        if (hasSelection) {
            binding?.multiSelectToolbar?.selectedCountText?.text =
                mActivity.getString(R.string.zb_total_selected, mListPresenter.getSelectedIDSize().toString())
        }
    }

    /**
     * true (the selection emptied) leaves multi-select mode and hides its bars; false (the first
     * item picked) enters it: the bars are shown and the bottom actions built for the selection.
     */
    fun updateMultiSelectMode(isSelectionEmpty: Boolean) {
        showMultiSelectBar()
        if (!isSelectionEmpty) {
            bottomBarHandling()
        }
    }

    /**
     * The e-way bill list keeps its filter bar in view, empty or not, so the filter can be
     * changed. The status reads with its count from the status list while rows are shown; an
     * empty list shows the bare status. Other lists are left as they are.
     */
    fun updateEWayBillState(isListEmpty: Boolean) {
        val filter = mListPresenter.eWayBillsFilterValues
        if (mListPresenter.entity != "eway_bills" || filter == null) return
        binding?.filterBinding?.root?.visibility = View.VISIBLE
        // A tap on the filter bar opens the filter sheet.
        binding?.filterBinding?.root?.setOnClickListener(app.listeners.ClickDispatcher11(this, 7))
        val status = filter.transactionStatusValue.orEmpty()
        val statusIndex = resources.getStringArray(R.array.e_way_bills_status_key).indexOf(status).takeIf { it > 0 } ?: 0
        val label = resources.getStringArray(R.array.e_way_bills_status)[statusIndex]
        val count = if (isListEmpty) null else mListPresenter.ewayBillStatusList?.firstOrNull { it.filter_type == status }?.count
        binding?.filterBinding?.statusText?.text = if (count.isNullOrEmpty()) label else "$label ($count)"
    }

    /**
     * Rebuilds the toolbar on every call: title from EntityConfig, the title spinner made inert,
     * the drawer locked, a back arrow, and menu items in a fixed order. The order is sort
     * (isCustomEntity), then search (listed modules), then barcode (items with in-app scanning),
     * then more info (unless the entity is excluded). The menu is cleared first, so repeated calls
     * don't stack items.
     */
    private fun setupToolbar() {

        // Only the invoice app build hides the toolbar for announcements and notifications
        if ("com.zoho.erp.retail" == "com.zoho.invoice") {
            binding?.toolbarLayout?.toolbar?.visibility =
                if (mListPresenter.entity == "announcements" ||
                    mListPresenter.entity == "notifications") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        binding?.toolbarLayout?.run {
            val toolbar = this.toolbar

            // Toolbar theme without ripple
            toolbar.context.setTheme(R.style.ZBToolbarTheme_NoRipple)

            val entityConfig = EntityConfig

            val entityTitle = entityConfig.getEntityTitle(
                mListPresenter.entity,
                PreferenceUtil.getVersion(mActivity),
                mActivity,
                mListPresenter.entityName
            )

            // The title icon stays hidden.
            TitleState.Title(entityTitle.orEmpty())?.let {
                toolbarTitle.text = it.text
                icon.visibility = View.GONE
            }


            titleSpinner.setOnClickListener(null)
            titleSpinner.isClickable = false

            lockDrawer()

            toolbar.navigationIcon = ContextCompat.getDrawable(
                mActivity,
                R.drawable.zr_back_button_with_padding
            )

            toolbar.setNavigationOnClickListener(ListFragmentClickListener(this@ListFragment, 0))

            toolbar.menu.clear()

            if (isCustomEntity()) {
                toolbar.menu.add(Menu.NONE, MENU_SORT, Menu.NONE, getString(R.string.zb_sort))
                    ?.setIcon(
                        entityConfig.getSortIconRes(
                            mListPresenter.entity,
                            false
                        )
                    )
                    ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            val searchModules = setOf(
                "expenses",
                "delivery_challan",
                "sales_receipt",
                "projects",
                "custom_modules_records",
                "credit_notes",
                "payments_received",
                "all_files",
                "inbox",
                "items",
                "retainer_invoices",
                "vendors",
                "manual_journals",
                "time_entries",
                "customers",
                "payment_links",
                "vendor_credits"
            )

            if (mListPresenter.entity in searchModules) {
                toolbar.menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, getString(R.string.zb_search_hint))
                    ?.setIcon(R.drawable.ic_zb_list_search)
                    ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            if ("com.zoho.erp.retail" != "com.zoho.invoice") {

                // Barcode scanning shows for items only when scanning is enabled and the mode
                // isn't external barcode scanning.
                if (mListPresenter.entity == "items" && PreferenceUtil.isBarcodeScanEnabled(mActivity) &&
                    PreferenceUtil.getBarcodeScanMode(PreferenceUtil.getPreferences(mActivity)) != "external_barcode_scan"
                ) {

                    toolbar.menu.add(Menu.NONE, MENU_ITEM_BARCODE_SCANNER, Menu.NONE, getString(R.string.zohoinvoice_android_barcode_text))
                        ?.setIcon(R.drawable.ic_zb_list_barcode_scan)
                        ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }

                val moreInfoUnavailableModules = setOf(
                    "invoices",
                    "cash_management",
                    "tax_authority",
                    "custom_modules_records",
                    "folder_files",
                    "moveorders",
                    "folders",
                    "tax_group",
                    "tax",
                    "users",
                    "receipt_inbox",
                    "announcements",
                    "currency",
                    "tax_exemption",
                    "organization",
                    "notifications",
                    "eway_bills",
                    "putaways"
                )

                if (mListPresenter.entity !in moreInfoUnavailableModules) {
                    toolbar.menu.add(Menu.NONE, MENU_MORE_INFO, Menu.NONE, getString(R.string.zb_more_info))
                        ?.setIcon(R.drawable.ic_zb_list_more)
                        ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }

            // Every menu click, whatever its id, goes to one ListActionsListener.
            toolbar.setOnMenuItemClickListener(ListActionsListener(this@ListFragment))
        }
    }

    /**
     * Maps request codes to follow-ups. 35 (bill payment), 98 (user details) and 109 (create
     * forms) reload on RESULT_OK. 42 to 46 go to the attachment handler. 89 (packages) reloads
     * when a shipment was deleted. 106 (inventory counting) and 108 reload when changes were made,
     * and 107 needs RESULT_OK as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            35, 98 -> {
                if (resultCode == Activity.RESULT_OK) {
                    retryLoad()
                }
            }

            42, 43 -> actionHelper?.handlePermissionResult(requestCode, binding?.listContainer)
            89 -> {
                if (data?.getBooleanExtra("is_shipment_deleted", false) == true) {
                    retryLoad()
                }
            }
            44 -> actionHelper?.handleCameraResult(resultCode)
            45 -> {
                actionHelper?.handleGalleryResult(resultCode, data)
            }
            46 -> {
                actionHelper?.handleFilePickerResult(resultCode, data)
            }
            106, 108 -> {
                if (data?.getBooleanExtra("is_changes_made", false) == true) {
                    retryLoad()
                }
            }
            107 -> {
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("is_changes_made", false) == true) {
                    retryLoad()
                }
            }
            109 -> {
                if (resultCode == Activity.RESULT_OK) {
                    retryLoad()
                }
            }
        }
    }

    /**
     * Teardown runs in this order. The compose view is removed and forgotten. The voice manager
     * stops unless a job is still active. The tax exception view is dismissed and the tooltips
     * closed. The presenter detaches before super. The binding is nulled last, so the earlier
     * steps can still reach views.
     */
    override fun onDestroyView() {
        composeView?.let {
            binding?.container?.removeView(it)
        }
        composeView = null
        // Release the voice feature manager only when no job is still running
        val manager = voiceFeatureManager
        val job = manager.activeJob
        if (job == null || !job.isActive) {
            manager.stop()
        }
        val exceptionHandler = exceptionHandler
        if (exceptionHandler != null) {
            exceptionHandler.viewModel.value.handleEvent(InvalidEntitiesEvent.DismissEvent)
        }
        if (mListPresenter.tooltipHandler != null) {
            val tooltipHandler = mListPresenter.tooltipHandler
            tooltipHandler?.dismiss()
            mListPresenter.tooltipHandler = null
        }
        mListPresenter.detachView()
        super.onDestroyView()
        binding = null
    }

    /**
     * Handles a row's inline action, according to the module that sent it.
     */
    override fun onListActionClicked(module: String, data: Any, view: View?) {
        if (module == "users") {
            // users: shows a super-admin balloon above the tapped view, tied to the view lifecycle
            // and dismissed on an outside touch. Nothing shows without a view.
            val builder = Balloon.Builder(mActivity)
            builder.setWidthRatio(0.3f)
            builder.setHeight(resources.getDimensionPixelSize(R.dimen.zf_size_25dp))
            builder.setText(getString(R.string.zb_super_admin))
            builder.setTextColorResource(R.color.white)
            builder.setTextSize(16.0f)
            builder.setArrowColorResource(R.color.black)
            builder.setBackgroundColorResource(R.color.black)
            builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            builder.setArrowSize(12)
            builder.setArrowPosition(0.5f)
            builder.setCornerRadius(16.0f)
            builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
            builder.setIsVisibleOverlay(false)
            builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            builder.setLifecycleOwner(viewLifecycleOwner)
            builder.setDismissWhenTouchOutside(true)
            builder.setDismissWhenShowAgain(true)
            builder.setDismissWhenTouchMargin(false)
            val balloon = builder.build()
            if (view != null) balloon.showAlignTop(view)
        } else if (module == "bills") {
            // bills: opens payment for the bill with its id, formatted balance, numeric balance
            // (0.0 when null), its number prefixed with #, and the vendor. Request 35 reloads the
            // list on success.
            val bills = data as BillsList
            TrackingUtils.trackEvent("bill_payment", "ICICI_Vendor_Payment")
            val intent = Intent(mActivity, PayViaICICIActivity::class.java)
            val bundle = Bundle()
            bundle.putString("entity_id", bills.bill_id)
            bundle.putString("balance_formatted", bills.balance_formatted)
            val balance = bills.balance
            bundle.putDouble("balance", balance?.toDouble() ?: 0.0)
            bundle.putString("transaction_number", "#" + bills.bill_number)
            bundle.putString("contact_id", bills.vendor_id)
            intent.putExtras(bundle)
            startActivityForResult(intent, 35)
        } else if (module == "invoices") {
            // invoices: opens the email screen as a payment reminder for the row's id.
            val intent = Intent(mActivity, EmailTransactionActivity::class.java)
            val bundle = Bundle()
            bundle.putString("entity", "payment_reminder")
            val entityId = EntityConfig.getEntityId(
                data,
                mListPresenter.entity
            )
            bundle.putString("entity_id", entityId)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (module == "receipt_inbox" && data is ReceiptInboxList) {
            // receipt_inbox: turns the receipt into an expense, passing the document, the file and
            // any known vendor. Rows without a document id are ignored. The result comes through
            // expenseLauncher, which reloads on RESULT_OK.
            val documentId = data.documentId
            if (documentId.isNullOrEmpty()) {
                return
            }
            val fileName = data.fileName ?: ""
            val fileType = data.fileType
            val vendorId = data.vendorId
            val vendorName = data.vendorName
            val activity = mActivity
            val intent: Intent
            if (InvoiceUtil.isVersionInSupportedSet(activity)) {
                intent = Intent(activity, ExpenseActivity::class.java)
            } else {
                intent = Intent(activity, CreateExpenseActivity::class.java)
            }
            val extras = Bundle()
            extras.putString("document_id", documentId)
            extras.putString("src", "receipt_inbox")
            extras.putString("currencyCode", null as String?)
            if (vendorId != null) {
                extras.putString("vendor_id", vendorId)
            }
            if (vendorName != null) {
                extras.putString("vendor_name", vendorName)
            }
            extras.putBoolean("is_pre_gst", false)
            extras.putString("file_name", fileName)
            if (fileType != null) {
                extras.putString("file_type", fileType)
            }
            intent.putExtras(extras)
            val expenseLauncher = expenseLauncher
            if (expenseLauncher != null) {
                expenseLauncher.launch(intent)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    var isTwoPane: Boolean = false

    /**
     * Set only on tablet layouts. In two-pane mode a tapped row's bundle is published through it
     * to the details pane.
     */
    var bundleViewModel: BundleViewModel? = null

    // Opens the screen that suits the entity of the tapped list item.
    override fun onListItemClicked(selectedListItem: Any) {
        when (mListPresenter.entity) {
            "users" -> {
                // users opened from settings show the user's details (request 98). Otherwise the
                // picked user is returned to the caller as RESULT_OK and the activity finishes.
                if (mListPresenter.parentModule == "settings") {
                    val userBundle = Bundle()
                    userBundle.putString(
                        "entity_id",
                        EntityConfig.getEntityId(selectedListItem, mListPresenter.entity)
                    )
                    ModuleNavigator.launchModuleActivity(this, "users", userBundle, 98)
                    return
                }
                val userIntent = Intent(mActivity, CreateProjectUserActivity::class.java)
                userIntent.putExtra("user", selectedListItem as? User)
                mActivity.setResult(Activity.RESULT_OK, userIntent)
                mActivity.finish()
                return
            }

            "announcements" -> {
                val announcementDetails = selectedListItem as? AnnouncementDetails
                if (StringUtils.isNotEmpty(announcementDetails?.primaryCTAURL)) {
                    InvoiceUtil.openUrlInBrowser(
                        mActivity, announcementDetails?.primaryCTAURL?.trim() ?: ""
                    )
                }
                if (announcementDetails?.isUnread == true) {
                    mListPresenter.markAnnouncementAsRead(
                        announcementDetails.announcementId ?: ""
                    )
                }
                TrackingUtils.trackEvent("announcement_click", "announcements")
                return
            }

            "organization" -> {
                // Switching organisation starts the launcher activity in a new task with the org
                // id, then calls finishAffinity, so the old screens close.
                val orgDetail = selectedListItem as? OrgDetails
                val orgIntent = Intent(mActivity, GSFragmentActivity::class.java)
                orgIntent.putExtra("org_to_be_switched", orgDetail?.companyID)
                orgIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(orgIntent)
                mActivity.finishAffinity()
                return
            }

            "notifications" -> {
                val notificationItem = selectedListItem as? NotificationItem
                val notificationHandler = NotificationHandler(this)
                // bnr notifications navigate by their reference id. All others navigate by their
                // entity type and id.
                if (notificationItem != null && notificationItem.notificationType == "bnr") {
                    notificationHandler.navigateToEntity(
                        notificationItem.notificationType,
                        notificationItem.refId,
                        notificationItem.entityType
                    )
                } else {
                    notificationHandler.navigateToEntity(
                        notificationItem?.entityType, notificationItem?.entityId,
                        notificationItem?.notificationType
                    )
                }
                return
            }

            "eway_bills" -> {
                val list = selectedListItem as? EWayBillsList
                // Only e-way bills still yet_to_generate open, in edit mode. Taps on all other
                // e-way bills do nothing.
                if (list != null && list.ewaybill_status == "yet_to_generate") {
                    val editEWayBillIntent = Bundle()
                    editEWayBillIntent.putString("entity_id", list.entityId)
                    editEWayBillIntent.putString("entity_type", list.entityType)
                    editEWayBillIntent.putString("ewaybillID", list.ewaybill_id)
                    editEWayBillIntent.putString("source", "edit_e_Way_bill")
                    ModuleNavigator.launchModuleActivity(
                        this, "eway_bills", editEWayBillIntent
                    )
                }
                return
            }

            "receipt_inbox" -> {
                val receiptInbox = selectedListItem as? ReceiptInboxList ?: return
                if (receiptInbox.documentId.isNullOrEmpty()) return
                val bundle = Bundle().apply {
                    putString("receipt_document_id", receiptInbox.documentId)
                    putString("receipt_file_name", receiptInbox.fileName)
                    putString("receipt_file_type", receiptInbox.fileType)
                    putString("receipt_uploaded_by", receiptInbox.uploadedBy)
                    putString("receipt_amount", receiptInbox.scannedAmountFormatted)
                    putString("receipt_vendor", receiptInbox.vendorName)
                }
                ModuleNavigator.openDetailsActivity(
                    mActivity, "receipt_inbox", bundle, null
                )
                return
            }
        }
        val entityConfig = EntityConfig
        // The remaining entities need an id from EntityConfig. Without one, the tap is ignored.
        val entityId = entityConfig.getEntityId(selectedListItem, mListPresenter.entity)
        if (entityId != null) {
            val bundle = Bundle()
            bundle.putString("entity_id", entityId)
            bundle.putString("entity", mListPresenter.entity)
            if (mListPresenter.entity == "items") {
                val item = selectedListItem as? ItemsList
                // Combo items open as composite items.
                if (item?.is_combo_product == true) {
                    bundle.putString("entity", "composite_items")
                }
            }
            if (mListPresenter.entity == "folders") {
                bundle.putString("entity", "folder_files")
                bundle.putString("entity_name", (selectedListItem as FoldersList).folder_name)
                ModuleNavigator.navigateToModule(bundle, "folder_files", mActivity)
                return
            } else if (mListPresenter.entity == "projects") {
                val projectDetailsIntent =
                    Intent(mActivity, ProjectDetailsActivity::class.java)
                projectDetailsIntent.putExtra("project_id", entityId)
                startActivity(projectDetailsIntent)
            } else if (mListPresenter.entity == "time_entries") {
                val logTimeIntent = Intent(mActivity, LogTimeActivity::class.java)
                logTimeIntent.putExtra("TimeSheet", selectedListItem as Timesheet)
                startActivity(logTimeIntent)
            } else if (mListPresenter.entity == "manual_journals") {
                bundle.putString("entity_id", entityId)
                bundle.putString("prefix", APIUtil.getModulePath("manual_journals"))
                bundle.putInt(
                    "max_attachments_count",
                    AttachmentUtil.getMaxAttachmentsCount(mActivity, "manual_journals")
                )
                bundle.putString(
                    "attachment_folder_name", AttachmentUtil.getFolderName(
                        null, 27, null, false
                    )
                )
                ModuleNavigator.openDetailsActivity(
                    mActivity,
                    mListPresenter.entity, bundle, null
                )
            } else if (mListPresenter.entity == "tax") {
                val createTaxIntent =
                    Intent(mActivity, CreateTransactionActivity::class.java)
                val tax = selectedListItem as? Tax
                bundle.putString(
                    "entity",
                    if (tax?.tax_type == "tax_group") "tax_group" else "tax"
                )
                createTaxIntent.putExtras(bundle)
                startActivity(createTaxIntent)
            } else if (mListPresenter.entity == "tax_exemption" || (mListPresenter.entity == "tax_authority")) {
                val createTaxIntent =
                    Intent(mActivity, CreateTransactionActivity::class.java)
                createTaxIntent.putExtras(bundle)
                startActivity(createTaxIntent)
            } else if (mListPresenter.entity == "all_purchase_requests" || (mListPresenter.entity == "my_purchase_requests")) {
                bundle.putString("entity_id", entityId)
                bundle.putString("src", "from_purchase_request_list")
                bundle.putBoolean("isFilter", false)
                bundle.putBoolean("isFragmentCall", true)
                bundle.putString("entity", mListPresenter.entity)
                bundle.putString("module_entity", mListPresenter.entity)
                ModuleNavigator.navigateToModule(bundle, mListPresenter.entity, this)
            } else if (mListPresenter.entity == "my_purchase_request_approvals") {
                // Approval entries open nothing from here.
            } else if (listOf(
                    "inbox", "all_files", "folder_files", "uploaded_bills"
                ).contains(mListPresenter.entity)
            ) {
                val b: Bundle = ListHelper.createDocumentBundle(
                    entityId, mListPresenter.entity, selectedListItem as Documents, requireContext(),
                    PreferenceUtil.getUserPreference(mActivity)
                )
                ModuleNavigator.openDetailsActivity(
                    mActivity,
                    mListPresenter.entity, b, null
                )
            } else if (!isTwoPane) {
                // Phone layout: DetailsActivity is used by default, and expenses use their own
                // screen. result is a request code for entities whose changes should reload this
                // list: 106 for inventory counting and 89 for packages. null starts the screen
                // without expecting a result.
                var detailsActivity = Intent(mActivity, DetailsActivity::class.java)
                var result: Int? = null
                when (mListPresenter.entity) {
                    "expenses" -> {
                        detailsActivity = Intent(mActivity, ExpenseDetailsActivity::class.java)
                        detailsActivity.putExtra(IntentKeys.idKey, entityId)
                        result = null
                    }

                    "custom_modules_records" -> {
                        detailsActivity.putExtra("sub_module", mListPresenter.subEntity)
                        val cmRecord = selectedListItem as? CMRecord
                        detailsActivity.putExtra("record_name", cmRecord?.recordName)
                        result = null
                    }

                    "inventory_counting" -> {
                        result = 106
                    }

                    "packages" -> {
                        result = 89
                    }

                    "salesorder" -> {
                        val list = selectedListItem as? SalesOrderList
                        bundle.putString("status", list?.order_status)
                        result = null
                    }
                    "payment_links" -> {
                        val list = selectedListItem as? PaymentLinksList
                        bundle.putString("contact_id", list?.customer_id)
                        result = null
                    }
                }
                // Holds only in the Invoice app build.
                if ("com.zoho.erp.retail" == "com.zoho.invoice") {
                    if (mListPresenter.entity == "invoices") {
                        val list = selectedListItem as? InvoiceList
                        bundle.putString("status", list?.status)
                        bundle.putString("invoiceNumber", list?.invoice_number)
                        bundle.putString("balanceDue", list?.balance_formatted)
                        bundle.putString("totalAmount", list?.total_formatted)
                        bundle.putString("customerName", list?.contact_name)
                    }
                    if (mListPresenter.entity == "estimates") {
                        val list = selectedListItem as? EstimateList
                        bundle.putString("status", list?.status)
                        bundle.putString("invoiceNumber", list?.estimate_number)
                        bundle.putString("balanceDue", list?.balance_formatted)
                        bundle.putString("totalAmount", list?.total_formatted)
                        bundle.putString("customerName", list?.contact_name)
                    }
                    if (mListPresenter.entity == "credit_notes") {
                        val list = selectedListItem as? CreditNoteList
                        bundle.putString("status", list?.status)
                        bundle.putString("invoiceNumber", list?.creditnote_number)
                        bundle.putString("balanceDue", list?.balance_formatted)
                        bundle.putString("totalAmount", list?.total_formatted)
                        bundle.putString("customerName", list?.contact_name)
                    }
                    if (mListPresenter.entity == "sales_receipt") {
                        val list = selectedListItem as? SalesReceiptList
                        bundle.putString("status", list?.status)
                        bundle.putString("invoiceNumber", list?.receipt_number)
                        bundle.putString("totalAmount", list?.total_formatted)
                        bundle.putString("customerName", list?.contact_name)
                    }
                    ModuleNavigator.openDetailsActivity(
                        mActivity, mListPresenter.entity, bundle, result
                    )
                } else {
                    // The bundle goes on as extras. With a request code, the activity is started
                    // for a result.
                    detailsActivity.putExtras(bundle)
                    if (result == null) {
                        startActivity(detailsActivity)
                    } else {
                        startActivityForResult(detailsActivity, result)
                    }
                }
            } else if (isTwoPane) {
                // Two-pane layout: the details pane is updated in place. Payment links and
                // expenses reload the fragment already in details_container, and nothing happens
                // if a different fragment is there. Other entities publish the bundle on
                // bundleViewModel.
                if (mListPresenter.entity == "payment_links") {
                    val detailsFragment = fragmentManager?.findFragmentById(
                        R.id.details_container
                    )
                    val paymentLinkDetailsFragment =
                        detailsFragment as? PaymentLinkDetailsFragment
                    val list = selectedListItem as? PaymentLinksList
                    bundle.putString("contact_id", list?.customer_id)
                    if (paymentLinkDetailsFragment != null) {
                        paymentLinkDetailsFragment.arguments = bundle
                        paymentLinkDetailsFragment.mPaymentLinkDetailsPresenter.getIntentValues(bundle)
                        paymentLinkDetailsFragment.mPaymentLinkDetailsPresenter.setSearchQuery("")
                        paymentLinkDetailsFragment.fetchLinkDetails()
                    }
                } else if (mListPresenter.entity == "custom_modules_records") {
                    bundle.putString("sub_module", mListPresenter.subEntity)
                    val cmRecord = selectedListItem as? CMRecord
                    bundle.putString("record_name", cmRecord?.recordName)
                    bundleViewModel?.let {
                        val bundleLiveData = it.resultBundle
                        // The bundle is set and then reset to null, so it is held only while being
                        // published and a later reader finds null rather than an old tap.
                        bundleLiveData.value = bundle
                        bundleLiveData.value = null
                    }
                } else if (mListPresenter.entity == "expenses") {
                    val detailsFragment = fragmentManager?.findFragmentById(
                        R.id.details_container
                    )
                    val expenseDetailsFragment = detailsFragment as? ExpenseDetailsFragment
                    expenseDetailsFragment?.loadExpense(entityId, false, null, false)
                } else {
                    bundleViewModel?.let {
                        val bundleLiveData = it.resultBundle
                        bundleLiveData.value = bundle
                        bundleLiveData.value = null
                    }
                }
            }
        }
    }

    lateinit var voiceViewModel: VoiceFeatureUiState

    /**
     * Codes 42 and 43 go to the attachment handler, with the attachment view for its messages.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            42 -> {
                actionHelper?.handlePermissionResult(requestCode, binding?.attachmentFile)
            }
            43 -> {
                actionHelper?.handlePermissionResult(requestCode, binding?.attachmentFile)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Saves presenter state only once the presenter exists: search, sort column, name and order,
     * the e-way bill filter, the count still to do, the selection, the chips and the entity.
     * onViewCreated reads the entity back, and getSavedInstanceValue receives the bundle with the
     * rest.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mListPresenter.isInitialized) {
            outState.putSerializable(AppConstants.searchQueryKey, mListPresenter.mSearchParam)
            outState.putSerializable("sort_column", mListPresenter.sortDetails?.sortColumn)
            outState.putSerializable("sort_column_name", mListPresenter.sortDetails?.sortColumnName)
            outState.putSerializable("sort_order", mListPresenter.sortDetails?.sortOrder)
            outState.putSerializable("eWayBillFilterDetails", mListPresenter.eWayBillsFilterValues)
            outState.putString("no_of_items_need_to_count", mListPresenter.noOfItemsNeedToCount ?: "")
            outState.putStringArrayList("selected_id", mListPresenter.getSelectedIDs())
            outState.putSerializable("list_more_filter", mListPresenter.moreFilterList)
            outState.putString("entity", mListPresenter.entity)
            outState.putString("entity", mListPresenter.entity)
            actionHelper?.saveState(outState)
        }
    }

    /**
     * Reloads only after a first populate, that is while adapter is non-null, and refreshes the
     * tax exception data first when its handler exists.
     */
    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            exceptionHandler?.let {
                val exceptionViewModel = it.viewModel.value as InvalidEntitiesViewModel
                exceptionViewModel.handleEvent(InvalidEntitiesEvent.LoadInvalidEntities(it.queryHelper.getQueryParams()))
            }
            loadList()
        }
    }

    /**
     * When null, onViewCreated binds a new ListAdapter and loads the list. Otherwise its rows are
     * reused.
     */
    var listAdapter: ListCursorAdapter? = null

    var reloadAtStart = false

    val voiceFeatureManagerLazy: Lazy<VoicePoweredFeatureManager> = lazy { VoicePoweredFeatureManager(this) }

    var voiceFeatureState: VoiceFeatureUiState = VoiceFeatureUiState()

    /**
     * Shared by the add button and, through clickListener, by the add menu's manual entry.
     */
    val addRecordClickListener = AddRecordClickListener(this)

    /**
     * Builds the presenter and restores state, then sets up the list, filters, sort, listeners,
     * banners and the optional voice and tax features, and finally starts the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entity may come back from the saved state when the fragment is recreated.
        if (savedInstanceState != null) {
            val savedEntity = savedInstanceState.getString("entity")
            if (!savedEntity.isNullOrEmpty()) {
                // Missing arguments are created, so the presenter built next from them sees the
                // saved entity.
                val args = arguments ?: Bundle().also { arguments = it }
                args.putString("entity", savedEntity)
            }
        }
        val presenterBundle = arguments
        mListPresenter = ListPresenter(presenterBundle, DatabaseAccessor(mActivity.applicationContext), ZIApiController(mActivity.applicationContext), mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), AsyncQueryHandler(mActivity.applicationContext), mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE))
        mListPresenter.attachView(this)
        // An incoming filter criteria picks its position. Each default option from 0 to 4 that
        // matches is recorded, so the last match wins. Failing that, a match in the full filter
        // list is stored as the selected filter, at position 5 in the invoice-app build and 4
        // otherwise.
        mListPresenter.mFilterCriteria?.let { selectedCriteria ->
            var filterSelected = false
            for (k in 0..4) {
                val defaultOption = EntityConfig.getDefaultFilterOption(mActivity, k, mListPresenter.entity)
                if (mListPresenter.mFilterCriteria == defaultOption?.second) {
                    mListPresenter.updateLastViewedFilterPosition(k)
                    filterSelected = true
                }
            }
            if (!filterSelected) {
                mListPresenter.getFilterList()?.forEach {
                    val defaultFilterPair = Pair(it.key.orEmpty(), it.value.orEmpty())
                    if (selectedCriteria == it.value) {
                        mListPresenter.updateSelectedFilter(defaultFilterPair)
                        val position = if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") 5 else 4
                        mListPresenter.updateLastViewedFilterPosition(position)
                    }
                }
            }
        }
        // packages pick tab 2 for not shipped and tab 3 for shipped. Other lists use the last
        // saved position. The invoice-app build defaults that to -1 (none), or, from the
        // recent-transactions view, uses the first All tab, falling back to tab 1.
        mListPresenter.selectedFilterPosition =
            if (mListPresenter.entity == "packages") {
                when(mListPresenter.subEntity){
                    "packages_not_shipped" -> 2
                    "packages_shipped" -> 3
                    else -> {
                        mListPresenter.getLastSelectedFilterPosition(EntityConfig.getEntityCategory(mListPresenter.entity))
                    }
                }
            } else {
                if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                    var filterPosition = -1
                    if (arguments?.getBoolean("isFromRecentTransactionView") == true) {
                        // Pick the first filter that shows all transactions.
                        for (k in 1..ListHelper.getColumnCount(mListPresenter.entity)) {
                            val defaultFilter = EntityConfig.getDefaultFilterOption(mActivity, k, mListPresenter.entity)
                            if (defaultFilter?.second == "PaymentType.All" || defaultFilter?.second == "Status.All") {
                                filterPosition = k
                                break
                            }
                        }

                        if (filterPosition == -1) {
                            filterPosition = 1
                        }
                    } else {
                        filterPosition = mListPresenter.getLastSelectedFilterPosition(-1)
                    }
                    filterPosition
                } else {
                    mListPresenter.getLastSelectedFilterPosition(EntityConfig.getEntityCategory(mListPresenter.entity))
                }
            }
        // Sort starts from the last saved column and order, defaulting to the entity's configured
        // ones. The display name is the key of the sort option with that column, or empty when
        // none matches.
        val sortDetails = ListSortDetails()
        sortDetails.sortColumn = mListPresenter.getLastSelectedSortColumn(EntityConfig.getSortField(mListPresenter.entity).orEmpty())
        sortDetails.sortOrder = mListPresenter.getLastSelectedSortOrder(EntityConfig.getSortOrder(mListPresenter.entity).orEmpty())
        sortDetails.sortColumnName = mListPresenter.getSortList()?.filter { sortModel -> sortModel.value == sortDetails.sortColumn }?.getOrNull(0)?.key.orEmpty()
        mListPresenter.sortDetails = sortDetails
        // A custom entity type with no criteria takes the id of the selected tab's option.
        if (mListPresenter.mFilterCriteria == null && EntityConfig.isCustomEntityType(mListPresenter.entity)) {
            mListPresenter.mFilterCriteria = getFilterPair()?.second
        }
        updateEWayBillState(false)

        // Tablets reload at start and share a BundleViewModel, scoped to the activity, with the
        // details pane.
        if (analytics.ModuleNavigator.isTabletLayout(mActivity)) {
            reloadAtStart = true
            bundleViewModel = ViewModelProvider(requireActivity())[BundleViewModel::class.java]
        }


        val filterEntityIntent = mListPresenter.entity
        // Only invoices get more-filter chips: status and customer, both with the hint All. Other
        // entities get null, which hides the chip row.
        mListPresenter.moreFilterList = when (filterEntityIntent) {
            "invoices" -> {
                val moreFilterList = arrayListOf<ListMoreFilter>()
                moreFilterList.add(ListMoreFilter().apply {
                    id = "status"
                    title = mActivity.getString(R.string.zb_common_status)
                    hint = mActivity.getString(R.string.zb_all)
                })
                moreFilterList.add(ListMoreFilter().apply {
                    id = "customer_id"
                    title = mActivity.getString(R.string.customer)
                    hint = mActivity.getString(R.string.zb_all)
                })
                moreFilterList
            }

            else -> null
        }

        // A fresh ListAdapter is bound unless one is kept in listAdapter.
        binding?.rvList?.let {
            if (listAdapter == null) {
                it.adapter = ListAdapter(this)
            } else {
                it.adapter = listAdapter
            }
        }
        // Saved values are handed to the presenter after its defaults above are set.
        mListPresenter.getSavedInstanceValue(savedInstanceState)
        binding?.rvList?.setHasFixedSize(true)
        // Notifications get the dashboard background and no decoration. Announcements keep 10
        // off-screen rows cached.
        if (mListPresenter.entity == "notifications") {
            binding?.rvList?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.dashboard_background_color
                )
            )
        } else {
            addListDecoration(mListPresenter.entity)
        }
        if (mListPresenter.entity == "announcements") {
            binding?.rvList?.setItemViewCacheSize(10)
        }
        // Scroll paging is attached, then the filter bar is drawn without animation.
        binding?.rvList?.addOnScrollListener(scrollListener)
        refreshFilterBar(false)
        binding?.srlList?.setColorSchemeResources(R.color.black_text_color)
        // Pull-to-refresh goes to ListSettingsListener, and ListSwipeChecker decides whether a
        // pull may start.
        binding?.srlList?.setOnRefreshListener(ListSettingsListener(this))
        binding?.srlList?.setPullActionListener(ListSwipeChecker(this))

        val child = mListPresenter.entity

        // Admins without a paid plan see a billing promotion on the users and projects lists.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" &&
            InvoiceUtil.getUserRole(mActivity).contains("Admin") && !AppUtils.isPaidPlan(mActivity) &&
            (child == "users" || child == "projects")
        ) {
            footerBinding?.learnMoreBillingPromotion?.text =
                if (child == "users") {
                    getString(R.string.zohoinvoice_billing_promotion_create_custom_roles)
                } else {
                    getString(
                        R.string.line_separator_placeholder,
                        getString(R.string.zohoinvoice_billing_promotion_do_more_with),
                        getString(R.string.zohoinvoice_android_common_projects)
                    )
                }
            footerBinding?.billingBtnTryNow?.tag = child
            footerBinding?.mboxBillingPromoContainer?.visibility = View.VISIBLE
            // The promo's height is added to the list's bottom padding and to the add button's
            // bottom margin, so neither sits under the promo. If it hasn't been laid out yet, a
            // layout listener applies the change later.
            footerBinding?.mboxBillingPromoContainer?.let { container ->
                if (container.isLaidOut && !container.isLayoutRequested) {
                    binding?.let { listBinding ->
                        val lp: MarginLayoutParams =
                            listBinding.rvList.layoutParams as MarginLayoutParams
                        listBinding.rvList.updatePadding(bottom = listBinding.rvList.paddingBottom + container.height)
                        listBinding.rvList.layoutParams = lp
                        val lpFab: MarginLayoutParams =
                            listBinding.addRecord.layoutParams as MarginLayoutParams
                        lpFab.bottomMargin =
                            lpFab.bottomMargin + container.height
                        listBinding.addRecord.layoutParams = lpFab
                    }
                } else {
                    container.addOnLayoutChangeListener(BillingPromotionLayoutListener(this))
                }
            }
        } else {
            footerBinding?.mboxBillingPromoContainer?.visibility = View.GONE
        }

        onListReady()
        // Two application ids get transparent rows over the list background colour, and the sales
        // order header loses its navigation icon.
        if (BuildConfig.APPLICATION_ID == "com.zoho.vikra.seller" || BuildConfig.APPLICATION_ID == "com.zoho.commerce") {
            binding?.rvList?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.transparent
                )
            )
            binding?.lstParent?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zv_list_bg_color
                )
            )
            binding?.toolbarHeader?.tbHeader?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zv_list_bg_color
                )
            )
            binding?.contentLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zv_list_bg_color
                )
            )
            if (mListPresenter.entity == "salesorder") {
                binding?.toolbarHeader?.tbHeader?.navigationIcon = null
            }
        }
        // Cash management shows its own bottom bar with cash in and cash out buttons, and the
        // create button is hidden. The list gets 4 dp top and 75 dp bottom padding plus window
        // insets.
        if (mListPresenter.entity == "cash_management") {
            binding?.bottomLayout?.llParentGroup?.visibility = View.VISIBLE
            binding?.bottomLayout?.llParentGroup?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zb_white_80_percent
                )
            )
            binding?.bottomLayout?.btnCreateTransaction?.visibility = View.GONE
            binding?.rvList?.apply {
                setPaddingRelative(0, DensityUtils.dpToPx(4f), 0, DensityUtils.dpToPx(75f))
                WindowInsetsHelper.applyInsets(this, 2, false)
                requestApplyInsets()
            }
            val llButtonGroup = binding?.bottomLayout?.llButtonGroup
            llButtonGroup?.removeAllViews()
            llButtonGroup?.setPadding(0, 0, 0, 0)
            val buttonsLayout = LayoutInflater.from(mActivity).inflate(R.layout.cash_management_buttons, llButtonGroup, false)
            val cashIn = ViewBindings.findChildViewById<RobotoMediumTextView>(buttonsLayout, R.id.cash_in)
                ?: throw NullPointerException("Missing required view with ID: " + buttonsLayout.resources.getResourceName(R.id.cash_in))
            val cashOut = ViewBindings.findChildViewById<RobotoMediumTextView>(buttonsLayout, R.id.cash_out)
                ?: throw NullPointerException("Missing required view with ID: " + buttonsLayout.resources.getResourceName(R.id.cash_out))
            val buttonsRoot = buttonsLayout as LinearLayout
            // Without allow_cash_transaction both buttons are dimmed to half alpha, and their taps
            // show warningMsg (empty when missing) instead of opening the forms.
            if (arguments?.getBoolean("allow_cash_transaction") == true) {
                cashIn.alpha = 1F
                cashOut.alpha = 1F
                cashIn.setOnClickListener(CashInClickListener(this, 1))
                cashOut.setOnClickListener(CashOutClickListener(this, 3))
            } else {
                val warningMsg = arguments?.getString("warningMsg") ?: ""
                cashIn.alpha = 0.5F
                cashOut.alpha = 0.5F
                cashIn.setOnClickListener(CashInWarningClickListener(this, warningMsg, 0))
                cashOut.setOnClickListener(CashOutWarningClickListener(this, warningMsg))
            }
            llButtonGroup?.addView(buttonsRoot)
        }

        populateMoreFilters()
        binding?.addRecord?.setOnClickListener(addRecordClickListener)
        binding?.filterBar?.root?.setOnClickListener(FilterExpandClickListener(this, 5))
        if (mListPresenter.entity == "invoices") {
            binding?.paymentFilter?.setOnClickListener(PaymentFilterClickListener(this, 2))
        }
        binding?.emptyLayout?.emptyActionButton?.setOnClickListener(EmptyStateActionClickListener(this, 2))
        binding?.retryButton?.setOnClickListener(RetryClickListener(this, 3))
        binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)?.setOnClickListener(SortClickListener(this, 6))
        binding?.expandedMenu?.txtImport?.setOnClickListener(ImportClickListener(this, 8))
        binding?.expandedMenu?.txtExport?.setOnClickListener(ExportClickListener(this, 7))
        binding?.expandedMenu?.txtMore?.setOnClickListener(MenuItemClickListener(this, 4))
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
            binding?.root?.findViewById<RobotoBoldTextView>(R.id.filter_down_icon)?.setOnClickListener(FilterDownClickListener(this, 3))
        } else {
            binding?.root?.findViewById<AppCompatImageView>(R.id.filter_down_icon)?.setOnClickListener(FilterExpandClickListener(this, 5))
        }
        binding?.selectionMenu?.header?.btnCancel?.setOnClickListener { clearSelection() }
        footerBinding?.billingBtnTryNow?.setOnClickListener(PromotionClickListener(this, 4))
        // Back handling is registered when arguments exist and the skip flag isn't true. With no
        // arguments at all, the comparison is null == false, and nothing is registered. The
        // callback lives with the view lifecycle.
        if (arguments?.getBoolean("skip_back_press_handling", false) == false) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressListener(this)
            )
        }
        // Child sheets answer through these keys. cx_selection_result, list_more_options_result
        // and list_column_customization_saved are bound to the view lifecycle, and the rest to the
        // fragment's. common_spinner_bottomsheet listens on the activity's fragment manager.
        childFragmentManager.setFragmentResultListener(
            "_list_fragment",
            this,
            FragmentResultDispatcher(this, 1)
        )
        binding?.selectionMenu?.header?.btnCancel?.setOnClickListener(ExitSelectionClickListener(this, 1))
        childFragmentManager.setFragmentResultListener("resultOk", this, FragmentResultHandler(1, this))
        binding?.bulkActionMenu?.btnDelete?.setOnClickListener(DeleteClickListener(this, 4))
        binding?.bulkActionMenu?.btnUpdate?.setOnClickListener(ListClickListener(this, 0))
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            this,
            SpinnerResultListener(1, this)
        )
        childFragmentManager.setFragmentResultListener(
            "cx_selection_result",
            viewLifecycleOwner,
            checkout.ui.FragmentResultDispatcher(this, 2)
        )
        childFragmentManager.setFragmentResultListener(
            "list_more_options_result",
            viewLifecycleOwner,
            ModuleResultListener(this, 0)
        )

        childFragmentManager.setFragmentResultListener(
            "list_column_customization_saved",
            viewLifecycleOwner,
            ColumnCustomizationResultListener(this, 0)
        )

        // Voice commands are set up only on the invoice list when billing-promotion eligibility
        // holds. The manager starts and rechecks eligibility, and a ComposeView added to the root
        // renders voiceFeatureState. The ComposeView is disposed with the view tree's lifecycle
        // and removed in onDestroyView.
        if (mListPresenter.entity == "invoices" && InvoiceFeatureAccess.isBillingPromotionEligible(requireContext())) {
            voiceFeatureManager.start()
            voiceFeatureManager.refreshEligibility()
            val cv = ComposeView(requireContext())
            composeView = cv
            cv.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding?.root?.addView(cv)
            cv.setContent {
                GenericVoiceFeatureComposeScreen(
                    uiState = voiceFeatureState
                )
            }
            binding?.viewVoiceCommand?.btnTryNow?.setOnClickListener(barcodeScan.MultiActionClickListener(this, 9))

            // Collection stops with the view lifecycle, and each new state replaces
            // voiceFeatureState.
            viewLifecycleOwner.lifecycleScope.launch {
                voiceFeatureManager.uiState.collect { voiceFeatureState = it }
            }
        }

        // A first load happens only on a fresh creation (no saved state), when the page context
        // allows it, and when the entity doesn't skip it. organization always skips, and
        // announcements skip in offline mode.
        var shouldLoadRecords = false
        if (savedInstanceState == null) {
            shouldLoadRecords = true
        }
        // With page context, a kept adapter reuses its rows: the loader stops, and an empty
        // adapter gets the empty state. Without page context, the selected filter is applied,
        // which reloads.
        if (mListPresenter.checkPageContext()) {
            if (listAdapter == null) {
                loadList()
            } else {
                setLoading(false)
                if (listAdapter?.itemCount == 0) {
                    updateListState(true, false)
                }
            }
        } else {
            onFilterSelected(mListPresenter.selectedFilterPosition)
        }
        val skipInitialLoad = if (mListPresenter.entity == "announcements") {
            FeatureFlags.offlineMode
        } else {
            mListPresenter.entity == "organization"
        }
        if (shouldLoadRecords && mListPresenter.checkPageContext() && !skipInitialLoad) {
            mListPresenter.canHideProgressBar = false
            retryLoad()
        } else if (!shouldLoadRecords && mListPresenter.isSelectedIDsNotEmpty()) {
            // After recreation with a selection, setEmptyState(false) runs, hiding the header and
            // filter bar and showing the empty layout.
            setEmptyState(false)
        }

        // The inbox's attachment handler is rebuilt from saved state when it had been set up
        // before.
        if (savedInstanceState != null) {
            if (mListPresenter.entity == "inbox" && savedInstanceState.getBoolean("is_upload_attachment_handler_initialized", false)) {
                setupAttachmentPicker()
                actionHelper?.initialize(savedInstanceState)
            }
        }
        // Tax exceptions cover seven entities, each mapped to its invalid-entity type.
        if (mListPresenter.isTaxAutomationSupported()) {
            val exceptionEligibleEntities = listOf(
                "customers", "items", "invoices",
                "credit_notes", "salesorder", "estimates",
                "recurring_invoices"
            )
            if (mListPresenter.entity in exceptionEligibleEntities) {
                val invalidEntitiesType = when (mListPresenter.entity) {
                    "customers" -> InvalidEntitiesType.CONTACT
                    "items" -> InvalidEntitiesType.ITEM
                    "invoices" -> InvalidEntitiesType.INVOICE
                    "credit_notes" -> InvalidEntitiesType.CREDIT_NOTE
                    "salesorder" -> InvalidEntitiesType.SALES_ORDER
                    "estimates" -> InvalidEntitiesType.ESTIMATE
                    "recurring_invoices" -> InvalidEntitiesType.RECURRING_INVOICE
                    else -> InvalidEntitiesType.NONE
                }
                exceptionHandler = TaxExceptionHandler(
                    this,
                    binding?.invalidExceptionView,
                    invalidEntitiesType,
                    androidx.compose.foundation.text.input.internal.k(this, 10)
                )
            }
        }
        // Tracked as customers when there is no entity argument.
        ListHelper.trackScreenAttached(arguments?.getString("entity") ?: "customers")
    }

    var isBusy: Boolean = false

    var lastEntity: String? = null

    @Inject
    lateinit var voicePoweredFeatureManager: VoicePoweredFeatureManager

    /** Raised while the voice feature's walkthrough sheet is shown over the list. */
    val showVoiceFeatureWalkthrough = mutableStateOf(false)

    /**
     * true marks a refresh and shows the swipe spinner. false clears both busy flags, which lets
     * scroll paging run again, and clears the refresh mark, the spinner and the progress bar.
     */
    override fun setLoading(loading: Boolean) {
            if (loading) {
            mListPresenter.mIsRefresh = true
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else {
            isBusy = false
            simpleBusy = false
            mListPresenter.mIsRefresh = false
            binding?.swipeRefreshLayout?.isRefreshing = false
            setSwipeEnabled(false)
        }
    }

    /**
     * True only for inventory counting, with a count that passes parseFlag and a selected filter
     * of Status.All or counting. Any exception is reported as a non-fatal when crash reporting is
     * on, and the result is false.
     */
    fun isInventoryCountingPending(): Boolean {
        return try {
            if (mListPresenter.entity == "inventory_counting") {
                val itemsToCount = mListPresenter.noOfItemsNeedToCount
                val isCountPending = itemsToCount != null && StringUtils.parseFlag(itemsToCount, true)
                val filterPair = getFilterPair()
                val status = filterPair?.second
                val isCountingFilter = status != null && (status == "Status.All" || status == "counting")
                isCountPending && isCountingFilter
            } else {
                false
            }
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
            false
        }
    }

    /**
     * Shows the inbox-empty message in an OK dialog; no reload happens.
     */
    override fun refreshList() {
        DialogUtils.showMessageDialog(mActivity, "", resources.getString(R.string.inbox_empty_message), R.string.zohoinvoice_android_common_ok, null)
    }

    /**
     * Decides whether the more-filters button is needed. It always is from the recent-transactions
     * view and when the last position is 5. When the selected tab's default id is blank or an All
     * filter, the answer is true if showListFilters holds an id that isn't a default of tabs 1 to
     * the column count. For example, tabs with ids a, b and c, and shown filters holding d, give
     * true. Otherwise false.
     */
    fun hasMissingFilters(selectedFilterPosition: Int): Boolean {
        if (arguments?.getBoolean("isFromRecentTransactionView") == true) {
            return true
        }
        if (mListPresenter.getLastSelectedFilterPosition(mListPresenter.selectedFilterPosition) != 5) {
            val defaultFilter = EntityConfig.getDefaultFilterOption(mActivity, selectedFilterPosition, mListPresenter.entity)
            val defaultFilterString = defaultFilter?.second
            if (defaultFilterString == null || !StringUtils.isNotEmpty(defaultFilterString) || defaultFilterString == "Status.All" || defaultFilterString == "PaymentType.All") {
                val showListFilters = mListPresenter.showListFilters
                val visibleFilters = mutableListOf<String>()
                for (i in 1..ListHelper.getColumnCount(mListPresenter.entity)) {
                    val filterForPosition = EntityConfig.getDefaultFilterOption(mActivity, i, mListPresenter.entity)
                    visibleFilters.add(filterForPosition?.second ?: "")
                }
                return showListFilters.any { it !in visibleFilters }
            } else {
                return false
            }
        } else {
            return true
        }
    }

    /**
     * The create button shows when the entity can be created, actions are asked for and the entity
     * has no more options; in the invoice-app build it shows only on tab 1. When it is hidden but
     * creation is allowed, the more-options menu is built instead. When creation isn't allowed,
     * neither shows.
     */
    fun updateCreateButton(showActions: Boolean) {
        if (EntityConfig.canCreate(mListPresenter.entity, mActivity, mListPresenter.subEntity)) {
            val moreOptions = EntityConfig.getMoreOptions(mActivity, mListPresenter.entity)
            if (showActions && moreOptions.isNullOrEmpty()) {
                // Application id check: only the invoice app ties the create button to the first filter.
                if ("com.zoho.erp.retail" == "com.zoho.invoice") {
                    if (mListPresenter.selectedFilterPosition == 1) {
                        binding?.createLayout?.createButton?.visibility = View.VISIBLE
                        setupActionButtons(false)
                    } else {
                        binding?.createLayout?.createButton?.visibility = View.GONE
                        setupActionButtons(true)
                    }
                } else {
                    binding?.createLayout?.createButton?.visibility = View.VISIBLE
                    setupActionButtons(false)
                }
            } else {
                binding?.createLayout?.createButton?.visibility = View.GONE
                setupActionButtons(true)
            }
        } else {
            setupActionButtons(false)
            binding?.createLayout?.createButton?.visibility = View.GONE
        }
    }

    /**
     * Shows a dismissible sheet with the given title and subtitle on the child fragment manager.
     */
    fun showEWayBillActionSheet(title: String, subtitle: String) {
        val evBillActionSheet = DismissibleDialog()
        evBillActionSheet.title = title
        evBillActionSheet.subtitle = subtitle
        evBillActionSheet.actionListener = FragmentCallback(this, 8)
        evBillActionSheet.show(childFragmentManager, "e_way_bill_action_bottom_sheet_fragment")
    }

    /**
     * Applies the e-way bill filter sheet's choice. The sheet sends the labels its spinners show (a
     * status label may carry its " (n)" count) and its dates in the user's date format; the list
     * keeps the keys of those labels and the dates as yyyy-MM-dd, then reloads from its first filter.
     */
    fun sort(transactionType: String, status: String, fromDate: String, toDate: String) {
        val filterValues = mListPresenter.eWayBillsFilterValues ?: EWayBillFilterDetails()
        val types = resources.getStringArray(R.array.transaction_type)
        filterValues.transactionTypeValue = resources.getStringArray(R.array.transaction_type_key)[types.indexOf(transactionType).coerceAtLeast(0)]
        val statuses = resources.getStringArray(R.array.e_way_bills_status)
        // A status label matches an entry when it is equal to it or starts with it followed by "
        // (", so "Label (4)" picks Label. No match falls back to index 0, and so does an unknown
        // type two lines up.
        val statusIndex = statuses.indexOfFirst { status == it || status.startsWith("$it (") }.coerceAtLeast(0)
        filterValues.transactionStatusValue = resources.getStringArray(R.array.e_way_bills_status_key)[statusIndex]
        // Dates are read in the user's date format and written as yyyy-MM-dd in the US locale, so
        // a date shown as day/month/year is sent as year-month-day with Western digits.
        val shown = SimpleDateFormat(PreferenceUtil.getDateFormat(mActivity), Locale.getDefault())
        val api = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        filterValues.fromDate = shown.parse(fromDate)?.let { api.format(it) } ?: fromDate
        filterValues.toDate = shown.parse(toDate)?.let { api.format(it) } ?: toDate
        mListPresenter.eWayBillsFilterValues = filterValues
        // Reloads with the new values, from position 0.
        onFilterSelected(0)
    }

    /**
     * Passes the current period, type and status keys, all null while no filter exists yet.
     */
    fun showEWayBillFilterSheet() {
        val eWayBillsFilterValues = (mListPresenter.eWayBillsFilterValues)
        val dialog = EWayBillFilterBottomSheet()
        val bundle = Bundle()
        bundle.putString("period", eWayBillsFilterValues?.transactionPeriodValue)
        bundle.putString("type", eWayBillsFilterValues?.transactionTypeValue)
        bundle.putString("status", eWayBillsFilterValues?.transactionStatusValue)
        dialog.arguments = bundle
        // The sheet's Save hands its choice to its target fragment, this list (so it shares this list's fragment manager).
        dialog.setTargetFragment(this, 0)
        dialog.show(parentFragmentManager, "bottomSheetTag")
    }

    /**
     * true builds the add menu from the entity's more options, unless the overlay is up or
     * something is selected. The menu is rebuilt only when it is empty or the entity has changed
     * since the last build. false hides the loading and load-more views.
     */
    fun setupActionButtons(visible: Boolean) {
        if (visible) {
            if (!isOverlayVisible()) {
                if (!mListPresenter.isSelectedIDsNotEmpty()) {
                    binding?.loadingView?.show()
                    val currentEntity = mListPresenter.entity
                    val isSameEntity = lastEntity == currentEntity
                    if ((binding?.actionButtonsContainer?.childCount ?: 0) == 0 || !isSameEntity) {
                        if (!isSameEntity && isOverlayVisible()) {
                            updateProgressBar(false)
                        }
                        binding?.actionButtonsContainer?.removeAllViews()
                        // Each option carries its label in second and its icon in third. Its
                        // colour follows its index: 0 is red, 1 to 5 are green, blue, yellow, teal
                        // and purple, and anything higher is red again.
                        val moreOptions = EntityConfig.getMoreOptions(mActivity, currentEntity)
                        var optionsView: IncludeFabCustomLineItemBinding
                        moreOptions?.forEachIndexed { index, option ->
                            optionsView = IncludeFabCustomLineItemBinding.inflate(LayoutInflater.from(context))
                            val view = optionsView.root

                            val labelTextView = optionsView.label
                            labelTextView.text = option.second

                            val actionButton = optionsView.actionButton
                            actionButton.setImageResource(option.third)

                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(0, 30, 0, 0)
                            actionButton.layoutParams = params
                            labelTextView.layoutParams = params

                            actionButton.backgroundTintList = ContextCompat.getColorStateList(
                                mActivity, when (index) {
                                    1 -> R.color.fab_bg_green_color
                                    2 -> R.color.fab_bg_blue_color
                                    3 -> R.color.fab_bg_yellow_color
                                    4 -> R.color.fab_bg_teal_color
                                    5 -> R.color.fab_bg_purple_color
                                    else -> R.color.fab_bg_red_color
                                }
                            )

                            // The index doubles as the view id, so a rebuild removes the old row
                            // with that index before adding the new one. Add failures are reported
                            // as non-fatals rather than thrown.
                            view.id = index

                            view.findViewById<RobotoRegularTextView>(R.id.module_name)?.setOnClickListener(
                                ModuleNameClickListener(
                                    0,
                                    this,
                                    option
                                )
                            )
                            view.findViewById<FloatingActionButton>(R.id.sub_fab)?.setOnClickListener(
                                MultiActionClickListener(
                                    0,
                                    this,
                                    option
                                )
                            )
                            try {
                                binding?.actionButtonsContainer?.removeView(binding?.actionButtonsContainer?.findViewById(index))
                                binding?.actionButtonsContainer?.addView(view, index)
                            } catch (e: Exception) {
                                if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(
                                    e,
                                    null
                                )
                            }
                        }
                        // lastEntity marks the menu as built for this entity. The container shows
                        // only when it holds at least one row.
                        lastEntity = currentEntity
                        if ((binding?.actionButtonsContainer?.childCount ?: 0) > 0) {
                            updateProgressBar(false)
                            binding?.actionButtonsContainer?.visibility = View.VISIBLE
                        } else {
                            binding?.actionButtonsContainer?.visibility = View.GONE
                        }
                    }
                }
            }
            updateVoiceCommandButton()
        } else {
            binding?.loadingView?.hide()
            binding?.loadMoreView?.hide()
        }
    }

    /**
     * Receipt inbox files go to the receipt upload. Every other entity uploads to the document
     * store.
     */
    override fun uploadAttachment(attachmentDetails: AttachmentDetails) {
        val attachmentDetailsArrayList = arrayListOf(attachmentDetails)
        if (mListPresenter.entity == "receipt_inbox") {
            mListPresenter.uploadReceiptInboxDocument(attachmentDetailsArrayList)
        } else {
            mListPresenter.uploadDocumentToCloud(attachmentDetailsArrayList)
        }
    }

    /**
     * Shows or hides the modal loading dialog. Once the fragment is detached from its activity,
     * nothing happens.
     */
    override fun setEmptyVisible(visible: Boolean) {
        val activity = activity
        if (activity != null) {
            DialogUtils.showProgressDialog(
                activity,
                visible,
                R.string.zohoinvoice_android_common_loding_message,
                false
            )
        }
    }

    /**
     * Collects the default filter ids of tabs 1 to 4, skipping tabs with none, so the sheet can
     * tell which filters are already on the tabs. The current filter's label and id are passed
     * along as well.
     */
    fun showFilterBottomSheet() {
        val filterListValues =  arrayListOf<String>().apply {
            (1..4)
                .forEach { i ->
                    (EntityConfig.getDefaultFilterOption(mActivity, i, mListPresenter.entity)
                        ?.second)?.let { add(it) }
                }
        }
        val currentFilterOption = getFilterPair()
        val filterListFragment = FilterListFragment().apply {
            val bundle = Bundle()
            bundle.putString("selectedFilterKey", currentFilterOption?.first)
            bundle.putString("selectedFilterValue", currentFilterOption?.second)
            bundle.putString("entity", mListPresenter.entity)
            bundle.putString("sub_module", mListPresenter.subEntity)
            bundle.putStringArrayList("currentlyShownFilterList", filterListValues)
            arguments = bundle
        }
        filterListFragment.show(childFragmentManager, "bottomSheetTag")
    }

    /**
     * An indefinite snackbar with a custom warning layout, anchored above the bottom inset. It
     * stays until its close button or clearSnackbars dismisses it, which is why it is stored in
     * secondarySnackbar.
     */
    fun showLimitWarning(message: String) {
        val rootView = binding?.root as View
        val anchorView = binding?.bottomInset?.root as View
        secondarySnackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE).apply {
            val snackbarLayout = view
            val limitWarningView = mActivity.layoutInflater.inflate(R.layout.action_limit_warning_layout, null, false)
            val limitWarningClose = ViewBindings.findChildViewById<AppCompatImageView>(limitWarningView, R.id.close_warning)
                ?: throw NullPointerException("Missing required view with ID: " + limitWarningView.resources.getResourceName(R.id.close_warning))
            val limitExceedWarningText = ViewBindings.findChildViewById<RobotoRegularTextView>(limitWarningView, R.id.limit_exceed_warning_text)
                ?: throw NullPointerException("Missing required view with ID: " + limitWarningView.resources.getResourceName(R.id.limit_exceed_warning_text))
            limitExceedWarningText.text = message
            limitWarningClose.setOnClickListener { dismiss() }
            (snackbarLayout as ViewGroup).addView(limitWarningView as RelativeLayout)
            snackbarLayout.setBackgroundResource(R.drawable.ic_zb_black_filled_rectangle)
            setAnchorView(anchorView)
            show()
        }
    }

    /**
     * Skipping the tooltips is recorded on the presenter.
     */
    override fun onDismissed() {
        mListPresenter.onToolTipSkipClicked()
    }

    /**
     * Opens the more-actions sheet with the entity and current filter. autoOpenEditForm is passed
     * as auto_fetch_count.
     */
    fun showCountBottomSheet(autoOpenEditForm: Boolean) {
        (ListMoreActionsFragment().apply {
            val entity = mListPresenter.entity
            val currentFilterOption = getFilterPair()
            val bundle = Bundle()
            bundle.putString("entity", entity)
            bundle.putString("selectedFilterKey", currentFilterOption?.first)
            bundle.putString("selectedFilterValue", currentFilterOption?.second)
            bundle.putBoolean("auto_fetch_count", autoOpenEditForm)
            arguments = bundle
        }).show(childFragmentManager, "bottomSheetTag")
    }

    /**
     * The banner shows only with hasFilters set, on the notifications list, with notifications
     * turned off for the app, from API level TIRAMISU on. Otherwise it is hidden.
     */
    fun updateNotificationBanner(hasFilters: Boolean) {
        if (hasFilters && mListPresenter.entity == "notifications" && !NotificationManagerCompat.from(
                mActivity
            ).areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            binding?.notificationBanner?.root?.visibility = View.VISIBLE
            binding?.notificationBanner?.content?.root?.background =
                ContextCompat.getDrawable(mActivity, R.drawable.notification_list_alert_banner_bg_line)
            binding?.notificationBanner?.content?.text?.visibility = View.GONE
        } else {
            binding?.notificationBanner?.root?.visibility = View.GONE
        }
    }

    /**
     * Starts the presenter's asynchronous database query. onResume and onViewCreated call it to
     * reload the rows.
     */
    fun loadList() {
            mListPresenter.startAsyncQuery()
    }
}
