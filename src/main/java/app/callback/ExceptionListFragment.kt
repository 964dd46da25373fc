/*
 * Shows a paged, pull-to-refresh list of records for the presenter's entity type and opens a
 * record's screen when it is tapped. onCreateView binds the layout, and onViewCreated builds a
 * TransactionListPresenter from the fragment arguments, attaches this fragment as its view and
 * requests the first page. Results come back through the LoadListener callbacks: onCursorLoaded
 * fills the list, onRetry shows the empty state and onLoading ends a load. The isLoading flag,
 * shared by the scroll listener and fetchData, stops scrolling from asking for another page until
 * onLoading clears it. binding is null outside the view's lifetime, so every view access is
 * null-safe.
 */
package app.callback

import android.app.Activity
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import analytics.ModuleNavigator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ExceptionListBinding
import app.databinding.ProgressBarBinding
import app.databinding.ReceiptScanEmptyBinding
import app.databinding.ToolbarBinding
import app.entity.mapping.EntityConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils as NetworkUtil
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.modules.common.list.ListCursorAdapter
import com.zoho.invoice.modules.common.list.ListHelper
import com.zoho.invoice.ui.ZISwipeRefreshLayout
import database.DatabaseAccessor

@StabilityInferred(parameters = 0)
class ExceptionListFragment : BaseFragment(),
    LoadListener,
    ListCursorAdapter.ListItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, the safe calls below
     * make view updates do nothing.
     */
    var binding: ExceptionListBinding? = null
    /**
     * lateinit and assigned in onViewCreated, so the scroll listener and callbacks throw if used
     * before the view is created.
     */
    lateinit var presenter: TransactionListPresenter
    /**
     * Null means the next loaded cursor gets a fresh adapter; reloadData clears it to force that.
     */
    var listAdapter: ListCursorAdapter? = null
    /**
     * Set true just before a page request from scrolling and reset in onLoading, so further scroll
     * events request nothing while a page is pending.
     */
    var isLoading = false
    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 0 is RecyclerView's idle state, so thumbnails load only once scrolling has
                // stopped.
                if (newState == 0) {
                    ListHelper.loadReceiptThumbnails(presenter.entityType, binding?.recycler)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: if the first visible position is 40, 10 children are on screen and
                // there are 50 items, then 40 + 10 >= 50, and a downward scroll requests the next
                // page.
                val visibleItemCount = binding?.recycler?.layoutManager?.childCount ?: 0
                val totalItemCount = binding?.recycler?.layoutManager?.itemCount ?: 0
                val firstVisibleItemPosition =
                    (binding?.recycler?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Load the next page once the end of the list is reached while scrolling down
                if (dy > 0 && !isLoading && firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                    if (NetworkUtil.isNetworkAvailable(mActivity)) {
                        // Set before the request so that scroll events arriving before onLoading
                        // cannot start a second page load.
                        isLoading = true
                        fetchData(true)
                    } else {
                        // isLoading stays false when offline, so the next downward scroll tries
                        // again.
                        showNetworkErrorSnackbar()
                    }
                }
            }
        }

    override fun onLoading() {
        // Clearing the flag reopens paging; both the bottom spinner and the swipe-refresh
        // indicator are hidden.
        isLoading = false
        binding?.loadingSpinner?.root?.visibility = View.GONE
        setProgressVisible(false)
    }

    /**
     * isPagination goes to the presenter unchanged; when offline nothing is requested and only a
     * snackbar is shown.
     */
    fun fetchData(isPagination: Boolean) {
        if (NetworkUtil.isNetworkAvailable(mActivity)) {
            // The scroll listener sets isLoading before calling, so this spinner shows only for
            // loads started elsewhere, such as the first load.
            if (!isLoading) {
                binding?.loadingSpinner?.root?.visibility = View.VISIBLE
            }
            presenter.getDataFromCloud(isPagination)
            return
        }
        showNetworkErrorSnackbar()
    }

    fun reloadData() {
        if (NetworkUtil.isNetworkAvailable(mActivity)) {
            // Dropping the adapter makes onCursorLoaded build a new one instead of swapping the
            // cursor into the old list.
            listAdapter = null
            // Goes through the presenter's attached view, which is this fragment after attachView,
            // to turn on the refresh indicator.
            presenter.mView?.setProgressVisible(true)
            presenter.getDataFromCloud(false)
            return
        }
        // Stops the indicator started by the swipe gesture, since no request will come back to end
        // it.
        setProgressVisible(false)
        showNetworkErrorSnackbar()
    }

    override fun onSelectionChanged() {
    }

    /**
     * The first loaded cursor of a view gets a new adapter; later cursors are swapped into it, and
     * the empty state is hidden.
     */
    override fun onCursorLoaded(cursor: Cursor) {
        binding?.emptyLayout?.root?.visibility = View.GONE
        binding?.recycler?.visibility = View.VISIBLE
        // The identity check also catches a recreated view, whose new recycler has no adapter even
        // though listAdapter survives in the fragment.
        if (listAdapter == null || binding?.recycler?.adapter !== listAdapter) {
            listAdapter =
                ListCursorAdapter(mActivity.applicationContext, cursor, presenter.entityType, isExceptionList = true)
                    .apply { setListItemClickListener(this@ExceptionListFragment) }
            listAdapter?.setHasMorePage(presenter)
            binding?.recycler?.adapter = listAdapter
        } else {
            listAdapter?.setHasMorePage(presenter)
            // Whatever cursor swapCursor returns is closed here.
            listAdapter?.swapCursor(cursor)?.close()
        }
    }

    override fun handleNetworkError(errCode: Int, errMessage: String?) {
        mActivity.handleNetworkError(errCode, errMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required child is looked up in turn; when one is missing, i holds its id so the
        // exception below names that view.
        val view = inflater.inflate(R.layout.fragment_exception_list, container, false)
        var i = R.id.exception_list_empty_layout
        val findChildViewById = ViewBindings.findChildViewById<View>(view, i)
        if (findChildViewById != null) {
            val bind = ReceiptScanEmptyBinding.bind(findChildViewById)
            val i2 = R.id.exception_list_loading_spinner
            val findChildViewById2 = ViewBindings.findChildViewById<View>(view, i2)
            if (findChildViewById2 != null) {
                val bind2 = ProgressBarBinding.bind(findChildViewById2)
                val i3 = R.id.exception_list_recycler
                val findChildViewById3: InsetAwareRecyclerView? =
                    ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, i3)
                if (findChildViewById3 != null) {
                    val i4 = R.id.exception_list_swipe_refresh_layout
                    val findChildViewById4: ZISwipeRefreshLayout? =
                        ViewBindings.findChildViewById<ZISwipeRefreshLayout>(view, i4)
                    if (findChildViewById4 != null) {
                        val i5 = R.id.exception_list_tool_bar
                        val findChildViewById5 = ViewBindings.findChildViewById<View>(view, i5)
                        if (findChildViewById5 != null) {
                            val bind3 = ToolbarBinding.bind(findChildViewById5)
                            val i6 = R.id.toolbar_divider
                            // toolbar_divider must be present, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById<View>(view, i6) != null) {
                                // The root is cast to LinearLayout, so the layout's root view must
                                // be one.
                                this.binding = ExceptionListBinding(
                                    view as LinearLayout,
                                    bind,
                                    bind2,
                                    findChildViewById3,
                                    findChildViewById4,
                                    bind3
                                )
                                return view
                            }
                            i = i6
                        } else {
                            i = i5
                        }
                    } else {
                        i = i4
                    }
                } else {
                    i = i3
                }
            } else {
                i = i2
            }
        }
        // Reached only when a lookup failed; i is still the empty layout's id if that first lookup
        // failed.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // After this, any presenter callback that still arrives changes no views.
        this.binding = null
    }

    override fun onListItemClicked(listItem: Any) {
        // Items for which EntityConfig returns no id are ignored.
        val entityId =
            EntityConfig.getEntityId(listItem, presenter.entityType)
                ?: return
        val bundle = Bundle().apply { putString("entity_id", entityId) }
        bundle.putString("entity", presenter.entityType)
        // The exception_list flag is copied only when the caller supplied it, so the opened screen
        // sees the same value.
        if (arguments != null && arguments!!.containsKey("exception_list")) {
            bundle.putBoolean("exception_list", arguments!!.getBoolean("exception_list"))
        }
        // These three types open through launchModuleActivity; every other type opens a details
        // screen.
        if (presenter.entityType == "recurring_invoices" || presenter.entityType == "customers" || presenter.entityType == "items") {
            ModuleNavigator.launchModuleActivity(
                mActivity,
                presenter.entityType,
                bundle
            )
        } else {
            ModuleNavigator.openDetailsActivity(
                mActivity,
                presenter.entityType,
                bundle
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val applicationContext = mActivity.applicationContext
        // A new presenter is built each time the view is created; mode 0 opens ServicePrefs as
        // private preferences.
        this.presenter = TransactionListPresenter(
            arguments,
            DatabaseAccessor(applicationContext),
            ZIApiController(mActivity.applicationContext),
            mActivity.getSharedPreferences("ServicePrefs", 0),
            AsyncQueryHandler(mActivity.applicationContext)
        )
        // Attached before any fetch, because fetchData and reloadData report back through this
        // view.
        presenter.attachView(this)
        binding?.toolbar?.title?.text = getString(R.string.zb_update_tax_information)
        binding?.toolbar?.toolbar?.setNavigationIcon(R.drawable.ic_zb_back)
        binding?.toolbar?.toolbar?.setNavigationOnClickListener { mActivity.finish() }
        binding?.recycler?.let { recycler ->
            recycler.setHasFixedSize(true)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.addItemDecoration(
                EntityItemDecoration(
                    recycler.context,
                    false
                )
            )
            // Both paging and thumbnail loading hang off this listener.
            recycler.addOnScrollListener(scrollListener)
        }
        binding?.swipeRefresh?.setColorSchemeResources(R.color.black_text_color)
        // Pull-to-refresh drops the current adapter and reloads from the first page.
        binding?.swipeRefresh?.setOnRefreshListener {
            this@ExceptionListFragment.reloadData()
        }
        // When a child fragment posts the resultOk key, the host activity finishes with RESULT_OK.
        childFragmentManager.setFragmentResultListener(
            "resultOk",
            this
        ) { requestKey, _ ->
            if ("resultOk".equals(requestKey, ignoreCase = true)) {
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
            }
        }

        // Example: on restore with more pages left, reloadData rebuilds from the first page with
        // the refresh indicator on; a first start or a restore with no more pages calls
        // fetchData(false) instead.
        if (savedInstanceState == null) {
            fetchData(false)
        } else if (presenter.hasMorePage()) {
            reloadData()
        } else {
            fetchData(false)
        }
    }

    override fun setProgressVisible(isProgressVisible: Boolean) {
        // The swipe-refresh indicator serves as the list-wide progress display.
        binding?.swipeRefresh?.isRefreshing = isProgressVisible
    }

    /**
     * Swaps the list for the empty state; the message falls back to the recurring-invoice text for
     * any type other than items or customers.
     */
    override fun onRetry() {
        binding?.recycler?.visibility = View.GONE
        binding?.emptyLayout?.root?.visibility = View.VISIBLE
        binding?.emptyLayout?.emptyImage?.setImageResource(
            EntityConfig.getEmptyStateIcon(presenter.entityType)
        )
        binding?.emptyLayout?.emptyText?.text = getString(
            when (presenter.entityType) {
                "items" -> R.string.zb_no_items
                "customers" -> R.string.zb_no_customers
                else -> R.string.zb_no_recurring_invoice
            }
        )
        // The try button is hidden, so the empty state offers no action.
        binding?.emptyLayout?.tryAdvanceButton?.visibility = View.GONE
    }
}
