/*
 * Displays a paged list of the transactions tied to one customer or item. A spinner switches
 * between transaction modules, and each module keeps its own status filter. onViewCreated builds
 * the spinner options and a matching list of per-module filter state, then hands both to a
 * TransactionListPresenter. The presenter loads pages from the network and the local database and
 * calls back into this view with a cursor, page totals and loading state. Spinner picks, status
 * picks, pull-to-refresh and scrolling to the end all go through the presenter, while a view model
 * shared with the parent fragment receives filter-change and refresh events. The binding is null
 * whenever no view exists, so every UI update checks it first.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ContentLoadingBinding
import app.databinding.IncludedFooterBinding
import app.databinding.IncludedHeaderBinding
import app.databinding.ProgressBarBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.customers.Customer
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.common.TransactionListDetails
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewAdapter
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.modules.common.list.ListAssociationHelper
import com.zoho.invoice.ui.ZISwipeRefreshLayout
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.AppUtils
import app.transaction.TransactionSortHelper
import app.bottomsheet.ClickListenerDispatcher
import app.insets.WindowInsetsHelper
import ui.listeners.ClickRouter
import util.InvoiceFeatureAccess
import analytics.ModuleNavigator
import database.DatabaseAccessor
import java.util.ArrayList
import java.util.HashMap
import ui.menu.ContactDetailsViewModel

/**
 * Serves as the presenter's view, as the row click target of DetailsRecyclerViewAdapter and as the
 * receiver of status choices. A spinner position, presenter.filterOptions and
 * presenter.selectedFilters must all refer to the same module, because one selected position
 * indexes all three.
 */
class TransactionListFragment : BaseFragment(), TransactionListView, DetailsRecyclerViewAdapter.OnListItemClicked,
    StatusPicker.OnStatusSelectedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that arrive after the view is
     * gone, such as scroll events, presenter calls and posted runnables, find it null and skip
     * their UI work.
     */
    var binding: ContentLoadingBinding? = null
    /**
     * Assigned in onViewCreated, so any access before that throws
     * UninitializedPropertyAccessException; onSaveInstanceState checks isInitialized for this
     * reason.
     */
    lateinit var mPresenter: TransactionListPresenter
    /**
     * Records the first visible row on every scroll and asks the presenter for the next page when
     * a downward scroll reaches the end of the loaded rows.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val transactionListFragment = this@TransactionListFragment
            var itemCount = 0
            val binding2 = transactionListFragment.binding
            var layoutManager = if (binding2 != null) binding2.emptyState.recyclerView.getLayoutManager() else null
            val childCount = if (binding2 != null && layoutManager != null) layoutManager.getChildCount() else 0
            val binding3 = transactionListFragment.binding
            val layoutManager2 = if (binding3 != null) binding3.emptyState.recyclerView.getLayoutManager() else null
            if (binding3 != null && layoutManager2 != null) {
                itemCount = layoutManager2.getItemCount()
            }
            val binding4 = transactionListFragment.binding
            layoutManager = if (binding4 != null) binding4.emptyState.recyclerView.getLayoutManager() else null
            // Saved on each scroll so showCursorData can return a freshly built adapter to the
            // same row. The cast expects the LinearLayoutManager installed in onViewCreated.
            transactionListFragment.lastFirstVisiblePosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Load the next page once the end of the list is reached
            if (dy > 0 && !transactionListFragment.isLoadingMore && childCount + transactionListFragment.lastFirstVisiblePosition >= itemCount) {
                // Example: 8 rows on screen, the first visible row at 42 and 50 items loaded give
                // 8 + 42 = 50, which reaches the item count, so a downward scroll (dy > 0) starts
                // a load. While isLoadingMore is true no further load starts; showCursorData or
                // setLoading(false) clears it.
                if (DensityUtils.isConnected(transactionListFragment.mActivity)) {
                    // Set before fetchData so that scroll events during the request do not start
                    // more page loads. Only this call passes true as the first argument of
                    // fetchData; the other calls pass false.
                    transactionListFragment.isLoadingMore = true
                    transactionListFragment.mPresenter.fetchData(true, false)
                    return
                }
                // Offline, no request is made and isLoadingMore stays false, so each further
                // downward scroll at the end shows the snackbar again.
                transactionListFragment.showNetworkErrorSnackbar()
            }
        }
    }
    /**
     * Adapter over the current cursor. It is a fragment field rather than part of the view, so it
     * outlives onDestroyView. onViewCreated reattaches it and onResume re-queries while it exists.
     * refreshList sets it to null before a network reload.
     */
    private var detailsAdapter: DetailsRecyclerViewAdapter? = null
    /**
     * True while a next-page fetch is in flight. It also gates the scroll listener and makes
     * loadPageContext skip the full-screen progress when a page fetch is already running.
     */
    private var isLoadingMore = false
    /**
     * First visible adapter position from the most recent scroll; it stays 0 until the user
     * scrolls.
     */
    private var lastFirstVisiblePosition = 0
    /**
     * Spinner listener. onViewCreated attaches it only after it has applied the initial selection,
     * so it handles the user's picks.
     */
    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        public override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
            val transactionListFragment = this@TransactionListFragment
            // The spinner position passed here is the same index used for filterOptions and
            // selectedFilters.
            transactionListFragment.mPresenter.selectFilter(position)
            val binding2 = transactionListFragment.binding
            // Hides the header loading indicator left over from the previous module.
            // setPageContext writes a total only while this indicator is visible.
            if (binding2 != null && binding2.progressBar.visibility == View.VISIBLE) {
                transactionListFragment.setProgressVisible(false)
            }
            // Updates the header controls for the newly chosen module before its data is loaded.
            transactionListFragment.updateFilterUi()
            val transactionListPresenter = transactionListFragment.mPresenter
            // Checks whether a stored page context exists for this company, the presenter's
            // getEntityId() value and the contact id. A missing company id or contact id is
            // matched as an empty string.
            val ds = "companyID=? AND module=? AND entity_id=?"
            val ref = arrayOf(
                DensityUtils.getCompanyId() ?: "",
                transactionListPresenter.getEntityId(),
                transactionListPresenter.contactId ?: ""
            )
            // The lookup result becomes the flag. With stored context the flag is true:
            // loadPageContext repeats the same lookup, finds the context and runs refreshList.
            // Without stored context the flag is false, and the presenter fetches the first page.
            transactionListFragment.loadPageContext(transactionListPresenter.mDataBaseAccessor.checkPageContextBasedOnEntityAndSubEntity(ds, ref))
            val transactionListPresenter2 = transactionListFragment.mPresenter

            // Tells the parent's view model which module is now shown; a null module is sent as an
            // empty string.
            transactionListFragment.viewModel.sendEvent(
                "on_filter_change",
                transactionListPresenter2.module ?: ""
            )
        }

        public override fun onNothingSelected(adapterView: AdapterView<*>) {
        }
    }

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one instance.
     * requireParentFragment throws IllegalStateException on first access if this fragment is not
     * hosted inside another fragment.
     */
    private val viewModel: ContactDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Resets the header to the plain total-count title with no subtitle and hides the header
     * loading indicator if it is showing.
     */
    public override fun clearData() {
        val binding2 = this.binding
        if (binding2 != null) {
            binding2.subtitleText.visibility = View.GONE
        }
        val binding3 = this.binding
        if (binding3 != null) {
            binding3.titleText.setText(getString(R.string.zb_total_count))
        }
        val binding4 = this.binding
        if (binding4 != null && binding4.progressBar.visibility == View.VISIBLE) {
            val binding5 = this.binding
            if (binding5 != null) {
                binding5.progressBar.visibility = View.GONE
            }
        }
    }

    public override fun showCursorData(cursor: Cursor?) {
        // Clears the load-more gate, so the next scroll to the end can request another page.
        this.isLoadingMore = false
        val applicationContext = this.mActivity.getApplicationContext()

        val transactionListPresenter = this.mPresenter
        // The key that labels each row comes from the module and the entity type; a null entity
        // type is treated as customer.
        val string = ListAssociationHelper.getAssociatedLabelKey(transactionListPresenter.module, transactionListPresenter.entityType ?: "customer")
        // Every cursor gets a new adapter that replaces the previous one, and the adapter is given
        // the presenter through setHasMorePage. Because the adapter is replaced, the scroll
        // position is restored further down.
        val detailsRecyclerViewAdapter = DetailsRecyclerViewAdapter(applicationContext, cursor, string)
        this.detailsAdapter = detailsRecyclerViewAdapter
        val binding2 = this.binding
        if (binding2 != null) {
            binding2.emptyState.recyclerView.setAdapter(detailsRecyclerViewAdapter)
        }
        val detailsRecyclerViewAdapter2 = this.detailsAdapter
        if (detailsRecyclerViewAdapter2 != null) {
            detailsRecyclerViewAdapter2.setListItemClickListener(this)
        }
        val detailsRecyclerViewAdapter3 = this.detailsAdapter
        if (detailsRecyclerViewAdapter3 != null) {
            detailsRecyclerViewAdapter3.setHasMorePage(this.mPresenter)
        }
        if (cursor != null && cursor.getCount() == 0) {
            // Only a non-null cursor with zero rows shows the empty state. A null cursor takes the
            // other branch, which hides the empty state and leaves a blank list with no message.
            val binding3 = this.binding
            if (binding3 != null) {
                binding3.emptyState.emptyLayout.visibility = View.VISIBLE
            }
            val binding4 = this.binding
            if (binding4 != null) {
                val appCompatTextView = binding4.emptyState.emptyText
                val module = this.mPresenter.module
                val context = getContext()
                var str = ""
                // Chooses the empty-state message per module. A null module, or a module with no
                // entry here such as subscription or shipment, gets an empty string; a null
                // context gives null. The estimates text is formatted with the label from
                // AppUtils.getEstimateLabel.
                val string2 = if (module == null) {
                    str
                } else when (module) {
                    "expenses" -> context?.getString(R.string.zb_no_expenses)
                    "delivery_challan" -> context?.getString(R.string.zb_no_delivery_challan)
                    "sales_receipt" -> context?.getString(R.string.zb_sales_receipt_empty_list)
                    "projects" -> context?.getString(R.string.zb_no_projects)
                    "credit_notes" -> context?.getString(R.string.zb_no_credits)
                    "payments_received" -> context?.getString(R.string.zb_no_customer_payment)
                    "estimates" -> if (context != null) context.getString(R.string.zb_estimate_empty_message, AppUtils.getEstimateLabel(context)) else null
                    "bills" -> context?.getString(R.string.zb_no_bills)
                    "recurring_invoices" -> context?.getString(R.string.zb_no_recurring_invoice)
                    "retainer_invoices" -> context?.getString(R.string.zb_no_retainers)
                    "manual_journals" -> context?.getString(R.string.zb_no_journals)
                    "invoices" -> context?.getString(R.string.zb_no_invoices)
                    "packages" -> context?.getString(R.string.zb_rep_nodata)
                    "salesorder" -> context?.getString(R.string.zb_no_so)
                    "payment_links" -> context?.getString(R.string.zb_no_customer_payment_link)
                    else -> str
                }
                appCompatTextView.setText(string2)
            }
            val binding5 = this.binding
            if (binding5 != null) {
                val appCompatImageView = binding5.emptyState.emptyImage
                val module2 = this.mPresenter.module
                // Chooses the picture per module. Subscription has a picture but no message above.
                // Any module not listed, such as shipment, gets resource 0.
                val num = when (module2) {
                    "expenses" -> R.drawable.ic_expense_empty_state
                    "delivery_challan" -> R.drawable.ic_zb_empty_state_delivery_challan
                    "sales_receipt" -> R.drawable.ic_zb_empty_state_sales_receipt
                    "projects" -> R.drawable.ic_projects_empty_state
                    "credit_notes" -> R.drawable.ic_credit_note_empty_state
                    "payments_received" -> R.drawable.ic_zb_empty_state_payment_received
                    "estimates" -> R.drawable.ic_estimate_empty_state
                    "bills" -> R.drawable.ic_zb_empty_state_bills
                    "recurring_invoices" -> R.drawable.ic_zb_empty_state_invoices
                    "retainer_invoices" -> R.drawable.ic_zb_empty_state_invoices
                    "subscription" -> R.drawable.ic_zb_empty_state_invoices
                    "manual_journals" -> R.drawable.ic_manual_journals_empty_state
                    "invoices" -> R.drawable.ic_zb_empty_state_invoices
                    "packages" -> R.drawable.ic_zb_empty_state_packages
                    "salesorder" -> R.drawable.ic_zb_empty_state_salesorder
                    "payment_links" -> R.drawable.ic_empty_payment_link
                    else -> 0
                }
                appCompatImageView.setImageResource(num)
            }
        } else {
            // Rows exist, so the empty state is hidden.
            val binding6 = this.binding
            if (binding6 != null) {
                binding6.emptyState.emptyLayout.visibility = View.GONE
            }
            val binding7 = this.binding
            if (binding7 != null) {
                val layoutManager = binding7.emptyState.recyclerView.getLayoutManager()
                if (layoutManager != null) {
                    // Scrolls back to the row recorded by the scroll listener, so replacing the
                    // adapter after a page load does not jump the list to the top. Example: if the
                    // last first visible row was 42, the new adapter opens at row 42.
                    layoutManager.scrollToPosition(this.lastFirstVisiblePosition)
                }
            }
        }
    }

    /**
     * Collects the presenter's three item flags under the keys that
     * ListAssociationHelper.isEligibleForFilter receives. That check decides which item modules
     * are offered.
     */
    public fun buildFilterMap(): HashMap<String, Any> {
        return hashMapOf(
            Pair("can_be_sold", this.mPresenter.canBeSold),
            Pair("can_be_purchased", this.mPresenter.canBePurchased),
            Pair("track_inventory", this.mPresenter.trackInventory)
        )
    }

    /**
     * Builds the per-module filter state: one TransactionListDetails for each offered module, with
     * sort defaults from TransactionSortHelper, the localized All as its status name and an empty
     * status value. The modules, their checks and their order repeat the spinner options in
     * onViewCreated, because one position indexes both lists. Adding or reordering a module in one
     * place needs the same change in the other. Entity types other than customer and items get an
     * empty list, and a missing context gives null.
     */
    public fun buildFilterList() {
        val selectedFilters: ArrayList<TransactionListDetails>?
        val context = getContext()
        if (context != null) {
            val entityType = this.mPresenter.entityType
            val buildFilterMap = buildFilterMap()
            selectedFilters = ArrayList()
            // For customers, a module is included when InvoiceFeatureAccess.hasDeletePermission
            // passes for it.
            if (entityType == "customer") {
                if (InvoiceFeatureAccess.hasDeletePermission(context, "subscription")) {
                    val transactionListDetails = TransactionListDetails()
                    // The module name is passed twice, and the last argument is empty. Only the
                    // items recurring_invoices entry passes the entity type there.
                    TransactionSortHelper.applySortDefaults(
                        "subscription", transactionListDetails, "subscription",
                        ""
                    )
                    // Every entry starts on All with an empty status value, so the first load of
                    // any module has no status filter.
                    transactionListDetails.defaultStatus = context.getString(R.string.zb_all); transactionListDetails.statusValue = ""
                    selectedFilters.add(transactionListDetails)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "invoices")) {
                    val transactionListDetails2 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "invoices",
                        transactionListDetails2,
                        "invoices", ""
                    )
                    transactionListDetails2.defaultStatus = context.getString(R.string.zb_all); transactionListDetails2.statusValue = ""
                    selectedFilters.add(transactionListDetails2)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "payments_received")) {
                    val transactionListDetails3 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "payments_received",
                        transactionListDetails3,
                        "payments_received",
                        ""
                    )
                    transactionListDetails3.defaultStatus = context.getString(R.string.zb_all); transactionListDetails3.statusValue = ""
                    selectedFilters.add(transactionListDetails3)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "payment_links")) {
                    val transactionListDetails4 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "payment_links",
                        transactionListDetails4,
                        "payment_links",
                        ""
                    )
                    transactionListDetails4.defaultStatus = context.getString(R.string.zb_all); transactionListDetails4.statusValue = ""
                    selectedFilters.add(transactionListDetails4)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "estimates")) {
                    val transactionListDetails5 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "estimates",
                        transactionListDetails5,
                        "estimates",
                        ""
                    )
                    transactionListDetails5.defaultStatus = context.getString(R.string.zb_all); transactionListDetails5.statusValue = ""
                    selectedFilters.add(transactionListDetails5)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "retainer_invoices")) {
                    val transactionListDetails6 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "retainer_invoices",
                        transactionListDetails6,
                        "retainer_invoices",
                        ""
                    )
                    transactionListDetails6.defaultStatus = context.getString(R.string.zb_all); transactionListDetails6.statusValue = ""
                    selectedFilters.add(transactionListDetails6)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "salesorder")) {
                    val transactionListDetails7 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "salesorder",
                        transactionListDetails7,
                        "salesorder",
                        ""
                    )
                    transactionListDetails7.defaultStatus = context.getString(R.string.zb_all); transactionListDetails7.statusValue = ""
                    selectedFilters.add(transactionListDetails7)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "packages")) {
                    val transactionListDetails8 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "packages",
                        transactionListDetails8,
                        "packages",
                        ""
                    )
                    transactionListDetails8.defaultStatus = context.getString(R.string.zb_all); transactionListDetails8.statusValue = ""
                    selectedFilters.add(transactionListDetails8)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "shipment")) {
                    val transactionListDetails9 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "shipment",
                        transactionListDetails9,
                        "shipment",
                        ""
                    )
                    transactionListDetails9.defaultStatus = context.getString(R.string.zb_all); transactionListDetails9.statusValue = ""
                    selectedFilters.add(transactionListDetails9)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "delivery_challan")) {
                    val transactionListDetails10 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "delivery_challan",
                        transactionListDetails10,
                        "delivery_challan",
                        ""
                    )
                    transactionListDetails10.defaultStatus = context.getString(R.string.zb_all); transactionListDetails10.statusValue = ""
                    selectedFilters.add(transactionListDetails10)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "recurring_invoices")) {
                    val transactionListDetails11 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "recurring_invoices",
                        transactionListDetails11,
                        "recurring_invoices",
                        ""
                    )
                    transactionListDetails11.defaultStatus = context.getString(R.string.zb_all); transactionListDetails11.statusValue = ""
                    selectedFilters.add(transactionListDetails11)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "expenses")) {
                    val transactionListDetails12 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "expenses",
                        transactionListDetails12,
                        "expenses",
                        ""
                    )
                    transactionListDetails12.defaultStatus = context.getString(R.string.zb_all); transactionListDetails12.statusValue = ""
                    selectedFilters.add(transactionListDetails12)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "projects")) {
                    val transactionListDetails13 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "projects",
                        transactionListDetails13,
                        "projects",
                        ""
                    )
                    transactionListDetails13.defaultStatus = context.getString(R.string.zb_all); transactionListDetails13.statusValue = ""
                    selectedFilters.add(transactionListDetails13)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "manual_journals")) {
                    val transactionListDetails14 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "manual_journals",
                        transactionListDetails14,
                        "manual_journals",
                        ""
                    )
                    transactionListDetails14.defaultStatus = context.getString(R.string.zb_all); transactionListDetails14.statusValue = ""
                    selectedFilters.add(transactionListDetails14)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "bills")) {
                    val transactionListDetails15 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "bills",
                        transactionListDetails15,
                        "bills",
                        ""
                    )
                    transactionListDetails15.defaultStatus = context.getString(R.string.zb_all); transactionListDetails15.statusValue = ""
                    selectedFilters.add(transactionListDetails15)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "credit_notes")) {
                    val transactionListDetails16 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "credit_notes",
                        transactionListDetails16,
                        "credit_notes",
                        ""
                    )
                    transactionListDetails16.defaultStatus = context.getString(R.string.zb_all); transactionListDetails16.statusValue = ""
                    selectedFilters.add(transactionListDetails16)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "sales_receipt")) {
                    val transactionListDetails17 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "sales_receipt",
                        transactionListDetails17,
                        "sales_receipt",
                        ""
                    )
                    transactionListDetails17.defaultStatus = context.getString(R.string.zb_all); transactionListDetails17.statusValue = ""
                    selectedFilters.add(transactionListDetails17)
                }
            } else if (entityType == "items") {
                // For items, eligibility also depends on the item flags from buildFilterMap,
                // checked by ListAssociationHelper.
                if (ListAssociationHelper.isEligibleForFilter(context, "estimates", buildFilterMap)) {
                    val transactionListDetails18 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "estimates",
                        transactionListDetails18,
                        "estimates",
                        ""
                    )
                    transactionListDetails18.defaultStatus = context.getString(R.string.zb_all); transactionListDetails18.statusValue = ""
                    selectedFilters.add(transactionListDetails18)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "salesorder", buildFilterMap)) {
                    val transactionListDetails19 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "salesorder",
                        transactionListDetails19,
                        "salesorder",
                        ""
                    )
                    transactionListDetails19.defaultStatus = context.getString(R.string.zb_all); transactionListDetails19.statusValue = ""
                    selectedFilters.add(transactionListDetails19)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "invoices", buildFilterMap)) {
                    val transactionListDetails20 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "invoices",
                        transactionListDetails20,
                        "invoices",
                        ""
                    )
                    transactionListDetails20.defaultStatus = context.getString(R.string.zb_all); transactionListDetails20.statusValue = ""
                    selectedFilters.add(transactionListDetails20)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "delivery_challan", buildFilterMap)) {
                    val transactionListDetails21 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "delivery_challan",
                        transactionListDetails21,
                        "delivery_challan",
                        ""
                    )
                    transactionListDetails21.defaultStatus = context.getString(R.string.zb_all); transactionListDetails21.statusValue = ""
                    selectedFilters.add(transactionListDetails21)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "credit_notes", buildFilterMap)) {
                    val transactionListDetails22 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "credit_notes",
                        transactionListDetails22,
                        "credit_notes",
                        ""
                    )
                    transactionListDetails22.defaultStatus = context.getString(R.string.zb_all); transactionListDetails22.statusValue = ""
                    selectedFilters.add(transactionListDetails22)
                }
                if (ListAssociationHelper.isEligibleForFilter(
                        context,
                        "recurring_invoices",
                        buildFilterMap
                    )
                ) {
                    val transactionListDetails23 = TransactionListDetails()
                    // The only call that passes the entity type (items) as the last argument
                    // instead of an empty string.
                    TransactionSortHelper.applySortDefaults(
                        "recurring_invoices",
                        transactionListDetails23,
                        "recurring_invoices",
                        entityType
                    )
                    transactionListDetails23.defaultStatus = context.getString(R.string.zb_all); transactionListDetails23.statusValue = ""
                    selectedFilters.add(transactionListDetails23)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "sales_receipt", buildFilterMap)) {
                    val transactionListDetails24 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "sales_receipt",
                        transactionListDetails24,
                        "sales_receipt",
                        ""
                    )
                    transactionListDetails24.defaultStatus = context.getString(R.string.zb_all); transactionListDetails24.statusValue = ""
                    selectedFilters.add(transactionListDetails24)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "purchase_order", buildFilterMap)) {
                    val transactionListDetails25 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "purchase_order",
                        transactionListDetails25,
                        "purchase_order",
                        ""
                    )
                    transactionListDetails25.defaultStatus = context.getString(R.string.zb_all); transactionListDetails25.statusValue = ""
                    selectedFilters.add(transactionListDetails25)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "bills", buildFilterMap)) {
                    val transactionListDetails26 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "bills",
                        transactionListDetails26,
                        "bills",
                        ""
                    )
                    transactionListDetails26.defaultStatus = context.getString(R.string.zb_all); transactionListDetails26.statusValue = ""
                    selectedFilters.add(transactionListDetails26)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "vendor_credits", buildFilterMap)) {
                    val transactionListDetails27 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "vendor_credits",
                        transactionListDetails27,
                        "vendor_credits",
                        ""
                    )
                    transactionListDetails27.defaultStatus = context.getString(R.string.zb_all); transactionListDetails27.statusValue = ""
                    selectedFilters.add(transactionListDetails27)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "transfer_orders", buildFilterMap)) {
                    val transactionListDetails28 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "transfer_orders",
                        transactionListDetails28,
                        "transfer_orders",
                        ""
                    )
                    transactionListDetails28.defaultStatus = context.getString(R.string.zb_all); transactionListDetails28.statusValue = ""
                    selectedFilters.add(transactionListDetails28)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "inventory_adjustments", buildFilterMap)) {
                    val transactionListDetails29 = TransactionListDetails()
                    TransactionSortHelper.applySortDefaults(
                        "inventory_adjustments",
                        transactionListDetails29,
                        "inventory_adjustments",
                        ""
                    )
                    transactionListDetails29.defaultStatus = context.getString(R.string.zb_all); transactionListDetails29.statusValue = ""
                    selectedFilters.add(transactionListDetails29)
                }
            }
        } else selectedFilters = null
        // Replaces any earlier filter state, which discards status choices made before.
        this.mPresenter.selectedFilters = selectedFilters
        // Always resets the selection to the first entry, whatever module was selected before.
        this.mPresenter.selectFilter(0)
    }

    /**
     * Reloads from scratch. It first resets the presenter's isLoadMore flag and re-queries local
     * data. When online, it drops the adapter and asks the presenter to reload the current filter
     * from the network. Offline, it shows the snackbar and ends the loading state so the
     * pull-to-refresh spinner stops.
     */
    public fun refreshList() {
        this.mPresenter.isLoadMore = false
        this.mPresenter.startAsyncQuery()
        if (DensityUtils.isConnected(this.mActivity)) {
            // While this is null, onResume skips its query and a recreated view shows the
            // placeholder adapter.
            this.detailsAdapter = null
            this.mPresenter.reloadFilteredData()
            return
        }
        showNetworkErrorSnackbar()
        // setLoading(false) also clears isLoadingMore and hides the full-screen progress.
        setLoading(false)
    }

    /**
     * Returns to the first spinner option. It puts that option's module on the presenter and
     * rebuilds the filter state, which discards saved status choices and selects position 0.
     */
    public fun restoreFilter() {
        val filterOptions = this.mPresenter.filterOptions
        val transactionListDetails =
            if (filterOptions != null) filterOptions.get(0) else null
        this.mPresenter.module = if (transactionListDetails != null) transactionListDetails.value else null
        buildFilterList()
    }

    /**
     * Switches the list area between a progress view and the list. Showing progress also hides the
     * empty state. Hiding progress does not bring the empty state back, because showCursorData
     * decides that from the cursor.
     */
    public override fun showProgressBar(show: Boolean) {
        if (show) {
            val binding2 = this.binding
            if (binding2 != null) {
                val progressView = binding2.emptyState.progressBarBinding.rootView
                if (progressView != null) {
                    progressView.visibility = View.VISIBLE
                }
            }
            val binding3 = this.binding
            if (binding3 != null) {
                binding3.emptyState.recyclerView.visibility = View.GONE
            }
            val binding4 = this.binding
            if (binding4 != null) {
                binding4.emptyState.emptyLayout.visibility = View.GONE
            }
        } else {
            val binding2 = this.binding
            if (binding2 != null) {
                val progressView = binding2.emptyState.progressBarBinding.rootView
                if (progressView != null) {
                    progressView.visibility = View.GONE
                }
            }
            val binding3 = this.binding
            if (binding3 != null) {
                binding3.emptyState.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Decides how the current filter loads its first data. With a stored page context, a true flag
     * runs refreshList and a false flag runs only the local query. Without one, the presenter
     * fetches the first page, with full-screen progress unless a next-page load is in flight.
     * Example: onViewCreated passes false after a restore, so a restored screen with stored
     * context shows cached rows and makes no network call.
     */
    public fun loadPageContext(context: Boolean) {
        val transactionListPresenter = this.mPresenter
        val ds = "companyID=? AND module=? AND entity_id=?"
        val strArr = arrayOf(
            DensityUtils.getCompanyId() ?: "",
            transactionListPresenter.getEntityId(),
            transactionListPresenter.contactId ?: ""
        )
        // Uses the same lookup key as the spinner handler: company id, getEntityId() and contact
        // id, with empty strings for missing ids.
        if (transactionListPresenter.mDataBaseAccessor.checkPageContextBasedOnEntityAndSubEntity(
                ds,
                strArr
            )
        ) {
            if (context) {
                refreshList()
                return
            }
            this.mPresenter.startAsyncQuery()
        } else if (!this.isLoadingMore) {
            showProgressBar(true)
            this.mPresenter.fetchData(false, false)
        } else {
            this.mPresenter.fetchData(false, false)
        }
    }

    /**
     * Only the exact value ascending gets the ascending icon. Descending, null or any other value
     * shows the descending one.
     */
    public fun updateSortIcon() {
        val i =
            if (this.mPresenter.sortOrder == "ascending") R.drawable.ic_zb_sort_asc else R.drawable.ic_zb_sort_desc
        val binding2 = this.binding
        val appCompatImageView: AppCompatImageView? = binding2?.firstIcon
        appCompatImageView?.setImageDrawable(ContextCompat.getDrawable(this.mActivity, i))
    }

    /**
     * Rebuilds the header for the current module and status. It resets the title and clears the
     * subtitle, decides which header controls are visible, and then refreshes the sort icon.
     */
    public fun updateFilterUi() {
        val binding2 = this.binding
        if (binding2 != null) {
            // Visible (0) only when the status name equals the localized All, ignoring case;
            // otherwise GONE (8). A null status name compares unequal, so the container is hidden.
            binding2.actionContainer.visibility =
                if (this.mPresenter.statusName.equals(getString(R.string.zb_all), true)) 0 else 8
        }
        val binding3 = this.binding
        if (binding3 != null) {
            binding3.titleText.setText(getString(R.string.zb_total_count))
        }
        val binding4 = this.binding
        if (binding4 != null) {
            binding4.subtitleText.setText("")
        }
        val binding5 = this.binding
        if (binding5 != null) {
            val appCompatImageView = binding5.firstIcon
            val module = this.mPresenter.module
            val entityType = this.mPresenter.entityType
            // Sales orders show this icon only when the entity type is items. Modules not listed,
            // such as subscription and packages, hide it.
            val showSortIcon = when (module) {
                "payments_made", "expenses", "delivery_challan", "sales_receipt", "projects",
                "credit_notes", "payments_received", "estimates", "shipment", "bills",
                "recurring_invoices", "retainer_invoices", "manual_journals", "invoices",
                "inventory_adjustments", "transfer_orders", "payment_links", "vendor_credits",
                "purchase_order" -> true

                "salesorder" -> entityType == "items"
                else -> false
            }
            appCompatImageView.visibility = if (showSortIcon) 0 else 8
        }
        val binding6 = this.binding
        if (binding6 != null) {
            val appCompatImageView2 = binding6.secondIcon
            // Modules not listed hide the second icon; among them are payments_received,
            // payment_links, subscription and manual_journals.
            appCompatImageView2.visibility = when (this.mPresenter.module) {
                "expenses", "delivery_challan", "sales_receipt", "projects", "credit_notes",
                "estimates", "shipment", "bills", "recurring_invoices", "retainer_invoices",
                "invoices", "packages", "inventory_adjustments", "transfer_orders",
                "salesorder", "vendor_credits", "purchase_order" -> 0
                else -> 8
            }
        }
        updateSortIcon()
    }

    /**
     * Applies a status choice to the current module. The display name and status code are stored
     * on the presenter and on the selected module's entry in selectedFilters. That entry keeps the
     * choice when the user switches modules and is saved with the instance state. A null choice
     * sets both to null. The list then reloads and the header updates.
     */
    public override fun onStatusSelected(statusDetails: StatusDetails?) {
        val transactionListPresenter = this.mPresenter
        // Read before the status changes; this position indexes selectedFilters.
        val selectedPosition = transactionListPresenter.getSelectedPosition()
        transactionListPresenter.statusName = if (statusDetails != null) statusDetails.display_name else null
        val selectedFilters = transactionListPresenter.selectedFilters
        val transactionListDetails = if (selectedFilters != null) selectedFilters.get(selectedPosition) else null
        if (transactionListDetails != null) {
            transactionListDetails.setDefaultStatus(transactionListPresenter.statusName)
        }
        transactionListPresenter.statusCode = if (statusDetails != null) statusDetails.status_code else null
        val selectedFilters2 = transactionListPresenter.selectedFilters
        val transactionListDetails2 =
            if (selectedFilters2 != null) selectedFilters2.get(selectedPosition) else null
        if (transactionListDetails2 != null) {
            transactionListDetails2.setStatusValue(transactionListPresenter.statusCode)
        }
        // Reloads before the header is redrawn. updateFilterUi then hides the action container
        // unless the new status is All.
        transactionListPresenter.reloadFilteredData()
        updateFilterUi()
    }

    /**
     * Passes the error code and message unchanged to the hosting activity's handler.
     */
    public override fun handleNetworkError(errorCode: Int, errorMessage: String) {
        this.mActivity.handleNetworkError(errorCode, errorMessage)
    }

    /**
     * Writes the total into the header only while the header loading indicator is visible, and
     * then hides the indicator. If the indicator was already hidden, for example after a spinner
     * change, the total stays as it was. Example: a total of 17 shows the title followed by ": "
     * and 17 in the subtitle.
     */
    public override fun setPageContext(pageContext: PageContext) {
        val binding2 = this.binding
        if (binding2 != null && binding2.progressBar.visibility == View.VISIBLE) {
            setProgressVisible(false)
            val binding3 = this.binding
            if (binding3 != null) {
                binding3.titleText.text =
                    SpannableStringBuilder().append(getString(R.string.zb_total_count)).append(
                        ": "
                    )
            }
            val binding4 = this.binding
            if (binding4 != null) {
                val robotoMediumTextView = binding4.subtitleText
                robotoMediumTextView.visibility = View.VISIBLE
                robotoMediumTextView.text = pageContext.total.toString()
            }
        }
    }

    /**
     * Refreshes after a details screen reports changes. It needs RESULT_OK (-1), an
     * is_changes_made extra set to true, and request code 34. onListItemClicked uses 34 for every
     * module except manual journals, which open with 0 and so never cause a refresh here.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (-1 == resultCode && intent != null) {
            val extras = intent.getExtras()
            if (extras != null && extras.getBoolean("is_changes_made") && requestCode == 34) {
                // For items, this list refreshes itself. For other entity types, the shared view
                // model asks the parent to refresh, with an empty payload.
                if (this.mPresenter.entityType == "items") refreshList() else this.viewModel.sendEvent(
                    "refresh_details",
                    ""
                )
            }
        }
    }

    /**
     * Inflates the layout and builds ContentLoadingBinding by hand, looking up each required view
     * in turn. A missing view raises NullPointerException naming that view's resource id.
     */
    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val root = layoutInflater.inflate(R.layout.transaction_list_fragment, viewGroup, false)
        // missingId moves forward just before each root-level lookup, so a failed lookup reports
        // exactly the first view that was not found.
        var missingId = R.id.filter_layout
        if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.filter_layout) != null) {
            missingId = R.id.filter_spinner_transaction
            val filterSpinnerView = ViewBindings.findChildViewById<View>(root, R.id.filter_spinner_transaction)
            if (filterSpinnerView != null) {
                // The spinner sits inside the header include, and its absence is reported with its
                // own id.
                val spinner = ViewBindings.findChildViewById<Spinner>(filterSpinnerView, R.id.toolbar_spinner)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + filterSpinnerView.resources.getResourceName(R.id.toolbar_spinner)
                    )
                // The header include view must be a LinearLayout, or the cast throws
                // ClassCastException.
                val includedHeaderBinding = IncludedHeaderBinding(filterSpinnerView as LinearLayout, spinner)
                missingId = R.id.list_header_layout
                val header = ViewBindings.findChildViewById<LinearLayout>(root, R.id.list_header_layout)
                if (header != null) {
                    missingId = R.id.list_view
                    val listView = ViewBindings.findChildViewById<View>(root, R.id.list_view)
                    if (listView != null) {
                        // A separate tracker for views inside the list include; these errors are
                        // reported through that include's resources.
                        var listViewMissingId = R.id.empty_image
                        val emptyImage = ViewBindings.findChildViewById<ImageView>(listView, R.id.empty_image)
                        if (emptyImage != null) {
                            listViewMissingId = R.id.empty_layout
                            val emptyLayout = ViewBindings.findChildViewById<LinearLayout>(listView, R.id.empty_layout)
                            if (emptyLayout != null) {
                                listViewMissingId = R.id.emptytext
                                val emptyText = ViewBindings.findChildViewById<RobotoRegularTextView>(listView, R.id.emptytext)
                                if (emptyText != null) {
                                    listViewMissingId = R.id.progress_bar
                                    val progressView = ViewBindings.findChildViewById<View>(listView, R.id.progress_bar)
                                    if (progressView != null) {
                                        // The progress include is bound with its generated binding
                                        // before the lookups continue.
                                        val progressBarBinding = ProgressBarBinding.bind(progressView)
                                        listViewMissingId = R.id.recycler_view
                                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(listView, R.id.recycler_view)
                                        if (recyclerView != null) {
                                            listViewMissingId = R.id.swipe_refresh_layout
                                            val swipeRefreshLayout =
                                                ViewBindings.findChildViewById<ZISwipeRefreshLayout>(listView, R.id.swipe_refresh_layout)
                                            if (swipeRefreshLayout != null) {
                                                // The list include's root must be a FrameLayout.
                                                val includedFooterBinding = IncludedFooterBinding(
                                                    listView as FrameLayout,
                                                    emptyImage,
                                                    emptyLayout,
                                                    emptyText,
                                                    progressBarBinding,
                                                    recyclerView,
                                                    swipeRefreshLayout
                                                )
                                                missingId = R.id.loading_spinner
                                                val loadingSpinner = ViewBindings.findChildViewById<ProgressBar>(root, R.id.loading_spinner)
                                                if (loadingSpinner != null) {
                                                    missingId = R.id.sort_icon
                                                    val sortIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.sort_icon)
                                                    if (sortIcon != null) {
                                                        missingId = R.id.status_icon
                                                        val statusIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.status_icon)
                                                        if (statusIcon != null) {
                                                            missingId = R.id.total_count_layout
                                                            val totalCountLayout =
                                                                ViewBindings.findChildViewById<LinearLayout>(root, R.id.total_count_layout)
                                                            if (totalCountLayout != null) {
                                                                missingId = R.id.transaction_count
                                                                val transactionCount =
                                                                    ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.transaction_count)
                                                                if (transactionCount != null) {
                                                                    missingId = R.id.transaction_count_value
                                                                    val transactionCountValue =
                                                                        ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.transaction_count_value)
                                                                    if (transactionCountValue != null) {
                                                                        // Reached only when every required view exists; the
                                                                        // inflated root must be a LinearLayout.
                                                                        this.binding = ContentLoadingBinding(
                                                                            root as LinearLayout,
                                                                            includedHeaderBinding,
                                                                            header,
                                                                            includedFooterBinding,
                                                                            loadingSpinner,
                                                                            sortIcon,
                                                                            statusIcon,
                                                                            totalCountLayout,
                                                                            transactionCount,
                                                                            transactionCountValue,
                                                                        )
                                                                        return root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reports a failure among the root-level views that
                                                // come after the list include.
                                                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reports a failure inside the list include, naming the first child that
                        // was not found there.
                        throw NullPointerException("Missing required view with ID: " + listView.resources.getResourceName(listViewMissingId))
                    }
                }
            }
        }
        // Reports a failure among the first root-level views: the filter layout, the header
        // include, the header layout or the list include.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Detaches the presenter before dropping the binding. After this, every binding access in the
     * fragment finds null, while the adapter field is kept for the next view.
     */
    public override fun onDestroyView() {
        this.mPresenter.detachView()
        this.binding = null
        super.onDestroyView()
    }

    /**
     * Opens the details screen for a tapped row. The row object is used as the entity id only if
     * it is a String; otherwise null is sent. The source tag follows the entity type: customer,
     * vendor, or anything else treated as an item.
     */
    public override fun onListItemClicked(obj: Any?) {
        val newInstance: Bundle = Bundle()
        val str = if (obj != null && obj is String) obj else null
        newInstance.putString("entity_id", str)

        newInstance.putString(
            "source",
            if (this.mPresenter.entityType == "customer") "from_contact_details"
            else if (this.mPresenter.entityType == "vendor") "from_vendor_details"
            else "from_item_detail"
        )

        newInstance.putString("contact_id", this.mPresenter.contactId)
        // 34 is the request code that onActivityResult checks before refreshing.
        var requestCode = 34
        when (this.mPresenter.module) {
            "manual_journals" -> {
                // Manual journals open with code 0, so coming back from them never refreshes this
                // list.
                requestCode = 0
            }
            "payments_received" -> {
                // Payment details are marked as opened from customer details.
                newInstance.putBoolean("isFromCustomerDetails", true)
            }
            "expenses" -> {
                // Expense details receive a Customer built from the presenter's entity type,
                // contact id and customer name, passed as a serializable extra.
                val customer = Customer()
                customer.setType(this.mPresenter.entityType)
                customer.setId(this.mPresenter.contactId)
                customer.setCustomerName(this.mPresenter.customerName)
                newInstance.putSerializable("customer", customer)
            }
        }
        // Navigation happens only for a module StringUtils.isNotEmpty accepts. A null module
        // opens nothing.
        if (!newInstance.isEmpty() && StringUtils.isNotEmpty(this.mPresenter.module)) {
            // The module is read again here; if it is null, let skips navigation.
            this.mPresenter.module?.let {
                ModuleNavigator.openDetailsActivity(this, it, newInstance, requestCode)
            }
        }
    }

    /**
     * Re-queries local data only when an adapter already exists, so rows changed elsewhere appear
     * on return; before any data has arrived nothing is queried. The current module is sent to the
     * parent's view model every time, keeping the parent in step when this fragment becomes
     * visible again.
     */
    public override fun onResume() {
        if (this.detailsAdapter != null) {
            this.mPresenter.startAsyncQuery()
        }
        this.viewModel.sendEvent(
            "on_filter_change",
            this.mPresenter.module ?: ""
        )
        super.onResume()
    }

    public override fun onSaveInstanceState(bundle: Bundle) {
        // The presenter exists only after onViewCreated. If state is saved before that, nothing is
        // written.
        if (this::mPresenter.isInitialized) {
            // The saved filters keep each module's status choice. The saved contact id lets
            // onViewCreated tell whether the state belongs to the same contact.
            bundle.putSerializable("filters", this.mPresenter.selectedFilters)
            bundle.putString("module", this.mPresenter.module)
            bundle.putString("contact_id", this.mPresenter.contactId)
        }
        super.onSaveInstanceState(bundle)
    }

    public override fun onViewClick(viewId: Int, obj: Any?) {
    }

    /**
     * Sets up the screen: insets, presenter, spinner options, filter state, list adapter, layout,
     * paging, refresh handling, the first load and the header click handlers. The filter state is
     * either fresh, restored or reset. Order matters: filterOptions must be set before
     * buildFilterList or restoreFilter read it, and the binding must already exist from
     * onCreateView.
     */
    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding2: ContentLoadingBinding? = this.binding
        if (binding2 != null) {
            // The header receives navigation-bar and display-cutout insets on its sides only, with
            // top and bottom left out.
            WindowInsetsHelper.applyInsets(
                binding2.listHeaderLayout,
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                applyTop = false, applyBottom = false,
            )
        }

        val binding3 = this.binding
        if (binding3 != null) {
            val emptyStateBinding = binding3.emptyState
            WindowInsetsHelper.applyInsetsToView(emptyStateBinding.recyclerView, false)
            WindowInsetsHelper.applyInsetsToView(emptyStateBinding.emptyLayout, false)
        }

        // A new presenter is created each time the view is created. It gets the fragment arguments
        // and helpers built on the application context, and attaches this fragment as its view.
        // onDestroyView detaches it.
        this.mPresenter =
            TransactionListPresenter(getArguments(), ZIApiController(this.mActivity.applicationContext), AsyncQueryHandler(this.mActivity.applicationContext), DatabaseAccessor(this.mActivity.applicationContext))
        this.mPresenter.attachView(this)

        // Spinner options: one entry per module the entity can have transactions in
        val filterOptions: ArrayList<TransactionListDetails>?
        val context = getContext()
        if (context != null) {
            // A null entity type becomes an empty string, which matches neither branch and leaves
            // no options.
            val entityType = this.mPresenter.entityType ?: ""
            // Item flags used by the items branch below.
            val filterMap = buildFilterMap()
            filterOptions = ArrayList()
            if (entityType == "customer") {
                // Customer options use the same modules, checks and order as buildFilterList, so
                // one position picks both the title here and the filter state there.
                if (InvoiceFeatureAccess.hasDeletePermission(context, "subscription")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_Subscription); details.value = "subscription"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "invoices")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_Invoice); details.value = "invoices"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "payments_received")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_rep_custpayments); details.value = "payments_received"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "payment_links")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zohoinvoice_payment_link); details.value = "payment_links"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "estimates")) {
                    val details = TransactionListDetails()
                    // The estimate title comes from AppUtils.getEstimateTitle instead of a string
                    // resource.
                    details.title = AppUtils.getEstimateTitle(context)
                    details.value = "estimates"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "retainer_invoices")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_retainer_invoice); details.value = "retainer_invoices"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "salesorder")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_so); details.value = "salesorder"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "packages")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_package); details.value = "packages"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "shipment")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_shipment); details.value = "shipment"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "delivery_challan")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_delivery_challan); details.value = "delivery_challan"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "recurring_invoices")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_recurring_invoice); details.value = "recurring_invoices"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "expenses")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.expenses); details.value = "expenses"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "projects")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zohoinvoice_android_project_projectDetails_proj_name_label); details.value = "projects"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "manual_journals")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_journal_title); details.value = "manual_journals"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "bills")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.bills_title); details.value = "bills"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "credit_notes")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_cn); details.value = "credit_notes"
                    filterOptions.add(details)
                }
                if (InvoiceFeatureAccess.hasDeletePermission(context, "sales_receipt")) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_sales_receipts); details.value = "sales_receipt"
                    filterOptions.add(details)
                }
            } else if (entityType == "items") {
                // Item options match buildFilterList entry for entry; here the estimate title uses
                // AppUtils.getEstimateLabel.
                if (ListAssociationHelper.isEligibleForFilter(context, "estimates", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = AppUtils.getEstimateLabel(context)
                    details.value = "estimates"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "salesorder", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_so); details.value = "salesorder"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "invoices", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_Invoice); details.value = "invoices"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "delivery_challan", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.delivery_challans); details.value = "delivery_challan"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "credit_notes", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_common_cn); details.value = "credit_notes"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "recurring_invoices", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_recinv_title); details.value = "recurring_invoices"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "sales_receipt", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_sales_receipt); details.value = "sales_receipt"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "purchase_order", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.po_title); details.value = "purchase_order"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "bills", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.bills_title); details.value = "bills"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "vendor_credits", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.nav_vendorcredits); details.value = "vendor_credits"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "transfer_orders", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_transfer_orders); details.value = "transfer_orders"
                    filterOptions.add(details)
                }
                if (ListAssociationHelper.isEligibleForFilter(context, "inventory_adjustments", filterMap)) {
                    val details = TransactionListDetails()
                    details.title = context.getString(R.string.zb_inventory_adjustments); details.value = "inventory_adjustments"
                    filterOptions.add(details)
                }
            }
        } else filterOptions = null
        // Must be set before buildFilterList, restoreFilter or the spinner adapter read it.
        this.mPresenter.filterOptions = filterOptions

        if (bundle == null) {
            buildFilterList()
        } else if (bundle.getString("contact_id") == this.mPresenter.contactId) {
            // The saved state belongs to the same contact, so its filters, with their status
            // choices, are reused.
            val transactionListPresenter = this.mPresenter
            // A saved value that is missing or of another type becomes null through the as? cast.
            transactionListPresenter.selectedFilters = bundle.getSerializable("filters") as? ArrayList<TransactionListDetails>
            // For items, a saved filter count that differs from the options just built means
            // positions would not line up, so the filters are rebuilt from the first option.
            // Otherwise the saved module is put back and the presenter's selected position is
            // selected again.
            if (this.mPresenter.entityType == "items" &&
                this.mPresenter.selectedFilters?.size != this.mPresenter.filterOptions?.size
            ) {
                restoreFilter()
            } else {
                this.mPresenter.module = bundle.getString("module")
                this.mPresenter.selectFilter(this.mPresenter.getSelectedPosition())
            }
        } else if (this.mPresenter.shouldRestoreFilter) {
            // Saved state from a different contact resets to the first option only when the
            // presenter's shouldRestoreFilter is true; otherwise the filters stay as they are.
            restoreFilter()
        }
        if (this.detailsAdapter == null) {
            val binding4 = this.binding
            if (binding4 != null) {
                // Until a cursor arrives, the list shows AttachmentItem built with this fragment;
                // an adapter kept from an earlier view is reattached instead.
                binding4.emptyState.recyclerView.setAdapter(AttachmentItem(this))
            }
        } else {
            val binding5 = this.binding
            if (binding5 != null) {
                binding5.emptyState.recyclerView.setAdapter(this.detailsAdapter)
            }
        }
        updateFilterUi()
        val options = this.mPresenter.filterOptions
        if (options != null) {
            // Titles are taken in option order, so spinner positions equal option indexes.
            val titles = ArrayList<String>(options.size)
            for (details in options) {
                titles.add(details.title.toString())
            }
            val spinnerAdapter = CrashTrackingCheckListener(titles, this, this.mActivity)
            val binding6 = this.binding
            if (binding6 != null) {
                binding6.contentHeader.spinner.setAdapter(spinnerAdapter)
            }
        }
        val binding7 = this.binding
        if (binding7 != null) {
            // Removing the listener first keeps setSelection from sending the initial position
            // through selectFilter and a reload.
            binding7.contentHeader.spinner.onItemSelectedListener = null
        }
        val binding8 = this.binding
        if (binding8 != null) {
            binding8.contentHeader.spinner.setSelection(this.mPresenter.getSelectedPosition())
        }
        val binding9 = this.binding
        if (binding9 != null) {
            // Attach the listener only after the initial selection has been applied
            binding9.contentHeader.spinner.post {
                // Runs later on the main thread, when the view may already be destroyed, so the
                // binding is checked again.
                val binding10 = binding
                if (binding10 != null) {
                    binding10.contentHeader.spinner.onItemSelectedListener = itemSelectedListener
                }
            }
        }
        val binding11: ContentLoadingBinding? = this.binding
        if (binding11 != null) {
            binding11.emptyState.recyclerView.setHasFixedSize(true)
        }
        val linearLayoutManager = LinearLayoutManager(this.mActivity)
        val binding12 = this.binding
        if (binding12 != null) {
            binding12.emptyState.recyclerView.setLayoutManager(linearLayoutManager)
        }
        val binding13 = this.binding
        if (binding13 != null) {
            // Row dividers are inset 30 dp at the start and 0 at the end.
            binding13.emptyState.recyclerView.addItemDecoration(
                EntityItemDecoration(
                    this.mActivity, false, endMarginDp = 0, startMarginDp = 30
                )
            )
        }
        val binding14 = this.binding
        if (binding14 != null) {
            // The same listener object is added each time the view is created; each view has a new
            // recycler view, so it is added once per view.
            binding14.emptyState.recyclerView.addOnScrollListener(this.scrollListener)
        }
        val binding15 = this.binding
        if (binding15 != null) {
            binding15.emptyState.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_dark, R.color.accepted_fill,
                android.R.color.holo_blue_dark, android.R.color.holo_orange_dark
            )
        }
        val binding16 = this.binding
        if (binding16 != null) {
            // A pull reloads the list for the current filter.
            binding16.emptyState.swipeRefreshLayout.setOnRefreshListener { refreshList() }
        }
        val binding17 = this.binding
        if (binding17 != null) {
            binding17.emptyState.swipeRefreshLayout.setPullActionListener(
                AddContactPersonFragment(
                    this
                )
            )
        }
        // A fresh start (no bundle) passes true, so a stored page context triggers refreshList.
        // After a restore it passes false, and a stored context only re-queries local data.
        loadPageContext(bundle == null)
        val binding18 = this.binding
        if (binding18 != null) {
            // The action container and the second icon get the same ClickListenerDispatcher setup,
            // while the first icon uses ClickRouter.
            binding18.actionContainer.setOnClickListener(ClickListenerDispatcher(3, this))
        }
        val binding19 = this.binding
        if (binding19 != null) {
            binding19.secondIcon.setOnClickListener(ClickListenerDispatcher(3, this))
        }
        val binding20 = this.binding
        if (binding20 != null) {
            binding20.firstIcon.setOnClickListener(ClickRouter(this, 2))
        }
        // Child fragments post results under the key _list_fragment with an action string:
        // refresh_list reloads the list and show_progress shows the full-screen progress. A
        // missing or unknown action is ignored. The listener follows this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "_list_fragment",
            this,
            FragmentResultListener { _: String, bundle1: Bundle ->
                val string = bundle1.getString("action")
                if (string == null) {
                    return@FragmentResultListener
                }
                when (string) {
                    "refresh_list" -> {
                        this.refreshList()
                    }
                    "show_progress" -> {
                        this.showProgressBar(true)
                    }
                }
            })
    }

    /**
     * Passing true only starts the pull-to-refresh spinner and changes nothing else. Passing false
     * stops it, clears isLoadingMore so paging can resume, and switches the progress view back to
     * the list.
     */
    public override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            val binding2 = this.binding
            if (binding2 != null) {
                binding2.emptyState.swipeRefreshLayout.setRefreshing(true)
                return
            }
            return
        }
        val binding3 = this.binding
        if (binding3 != null) {
            binding3.emptyState.swipeRefreshLayout.setRefreshing(false)
        }
        this.isLoadingMore = false
        showProgressBar(false)
    }

    /**
     * Shows or hides the header loading indicator; 0 is VISIBLE and 8 is GONE.
     */
    public fun setProgressVisible(visible: Boolean) {
        val binding2 = this.binding
        if (binding2 != null) {
            binding2.progressBar.visibility = if (visible) 0 else 8
        }
    }

    companion object

    class ViewHolder {
        @JvmField
        var textView: TextView? = null
    }
}
