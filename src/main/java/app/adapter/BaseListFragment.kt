/*
 * Shows a scrollable, selectable list of addresses, unbilled expenses or bills, with the "entity"
 * argument choosing the local table, the filter, the network request and which controls are
 * active. onViewCreated reads the arguments, sets up the list and starts queryLocalData with a
 * blank query. buildQueryArgs turns the entity and search text into a selection for the local
 * read. An empty result for a blank query falls back to fetchRemoteData, and any cursor that
 * arrives is shown by showCursorResults, which rebuilds LineItemAdapter. The scroll listener,
 * updateViewState and showCursorResults share loadingMore and firstVisiblePosition to page through
 * results and keep the scroll position.
 */
package app.adapter

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ProgressBarBinding
import app.databinding.SearchListBinding
import autocomplete2.EditorActionListener
import checkout.ui.ViewClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.settings.SettingsResponseParser
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.provider.RetailContract
import database.DatabaseAccessor

class BaseListFragment : BaseFragment(), AsyncQueryHandler.QueryListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * made while no view exists do nothing.
     */
    var binding: SearchListBinding? = null
    var entityName: String? = null
    var contactId: String? = null
    /**
     * Ids chosen earlier; expense and bill queries leave them out, and the adapter also receives
     * them.
     */
    var selectedIds: ArrayList<String>? = null
    var dbAccessor: DatabaseAccessor? = null
    var queryHandler: AsyncQueryHandler? = null
    var adapter: LineItemAdapter? = null
    /**
     * Written by the scroll listener on every scroll and restored in showCursorResults, so
     * replacing the adapter keeps the user near the same row.
     */
    var firstVisiblePosition = 0
    /**
     * Set by the scroll listener before a page request and cleared by any non-loading
     * updateViewState, so only one page request is open at a time.
     */
    var loadingMore = false

    /**
     * Loading hides the list, filter and count text and shows the spinner. Otherwise the filter
     * shows only for the two searchable address entities and the list and count text swap. For
     * example, delivery_address with isEmpty true leaves the filter and count text visible and the
     * list gone.
     */
    fun updateViewState(isLoading: Boolean, isEmpty: Boolean) {
        if (isLoading) {
            binding?.loadingView?.root?.visibility = View.VISIBLE
            binding?.itemList?.visibility = View.GONE
            binding?.filterContainer?.visibility = View.GONE
            binding?.countText?.visibility = View.GONE
        } else {
            // Cleared on every finished load, empty or not, so scrolling can request the next page
            // again.
            loadingMore = false
            binding?.loadingView?.root?.visibility = View.GONE
            binding?.filterContainer?.visibility =
                if (entityName == "delivery_address" || entityName == "contact_address") View.VISIBLE else View.GONE
            if (isEmpty) {
                binding?.itemList?.visibility = View.GONE
                binding?.countText?.visibility = View.VISIBLE
            } else {
                binding?.itemList?.visibility = View.VISIBLE
                binding?.countText?.visibility = View.GONE
            }
        }
    }

    /**
     * Reads synchronously through dbAccessor. A null accessor yields a null cursor and takes the
     * same path as an empty result. An empty result for a blank query means nothing is stored yet,
     * so the server is asked. An empty result for a search shows the empty state without any
     * request.
     */
    fun queryLocalData(query: String) {
        val queryMap = buildQueryArgs(query)
        // Missing or wrongly typed map entries become an empty array or empty strings, so an
        // entity unknown to buildQueryArgs still reaches getCursorFromDB.
        val selectionArgs = queryMap["selectionArgs"] as? Array<String> ?: arrayOf()
        val cursor = dbAccessor?.let {
            it.getCursorFromDB(
                entityName ?: "", queryMap["selection"] as? String ?: "", selectionArgs, queryMap["orderby"] as? String ?: ""
            )
        }

        if (cursor == null || cursor.count <= 0) {
            // The empty cursor is closed here because it is dropped and never handed to an
            // adapter.
            cursor?.close()
            if (query.isBlank()) {
                fetchRemoteData(false)
            } else {
                updateViewState(isLoading = false, isEmpty = true)
            }
        } else {
            showCursorResults(cursor)
        }
    }

    /**
     * A fresh load asks for page 1. A load-more asks dbAccessor for the page number, and only on a
     * fresh load does the spinner replace the list. Entities without a case here, such as
     * delivery_address and the bill entities, go straight to the empty state.
     */
    fun fetchRemoteData(loadMore: Boolean) {
        val controller = ZIApiController(mActivity, SettingsResponseParser(this))
        when (entityName) {
            "contact_address" -> {
                // Without a contact id no request is sent, so the empty state is shown instead.
                if (contactId != null) {
                    val param = HashMap<String, String?>()
                    param["contact_id"] = contactId
                    // The contact id is sent both as the request argument and in the parameter
                    // map.
                    ApiRequestHelper.sendGetRequest(controller, 426, contactId ?: "", dataHash = param)
                } else {
                    updateViewState(isLoading = false, isEmpty = true)
                    return
                }
            }
            "contact_unbilled_expenses" -> {
                val params = HashMap<String, String?>()
                // The customer filter goes both into this map and into the query string below.
                params["&customer_id="] = contactId
                // Page 1 is used when this is not a load-more or when no accessor exists.
                val pageNumber: Int = if (loadMore && dbAccessor != null) {
                    dbAccessor!!.getLoadMorePage(entityName)
                } else 1
                controller.PAGE_NUMBER = pageNumber
                controller.sendListGETRequest(491, "&customer_id=$contactId&status=unbilled&formatneeded=true", params)
            }
            "dispatcher_address" -> {
                val pageNumber: Int = if (loadMore && dbAccessor != null) dbAccessor!!.getLoadMorePage(entityName)
                else 1
                controller.PAGE_NUMBER = pageNumber
                controller.sendListGETRequest(18, "")
            }
            else -> {
                // Returns before the final check so the empty state is not overwritten by the
                // loading state.
                updateViewState(isLoading = false, isEmpty = true)
                return
            }
        }
        // On a load-more the current rows stay on screen while the next page is fetched.
        if (!loadMore) {
            updateViewState(isLoading = true, isEmpty = false)
        }
    }

    /**
     * Fills "URI", "orderby", "selection" and "selectionArgs"; queryLocalData reads only the last
     * three. Each ? in a selection must have one matching argument in order. An entity with no
     * case returns an empty map.
     */
    fun buildQueryArgs(userQuery: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // Every case filters on this id, so rows from other companies never show.
        val orgId = DensityUtils.getCompanyId()

        when (entityName) {
            "contact_address", "dispatcher_address" -> {
                map["URI"] = RetailContract.ContactAddressList.contentUri
                map["orderby"] = "_id ASC"

                // A blank query lists all addresses of the contact; a null contact id is bound as
                // an empty string.
                if (userQuery.isBlank()) {
                    map["selection"] = "companyID=? AND contact_id=?"
                    map["selectionArgs"] = arrayOf<String?>(orgId, contactId ?: "")
                } else {
                    // Wrapping the query in % makes LIKE match anywhere in a column, so "main"
                    // becomes "%main%". The eleven args are companyID, contact_id plus one pattern
                    // for each of the nine LIKE placeholders, and the two counts must stay equal.
                    val pattern = "%" + userQuery + "%"
                    map["selection"] = "companyID=? AND contact_id=? AND (" +
                            "attention LIKE ? OR " +
                            "address LIKE ? OR " +
                            "street2 LIKE ? OR " +
                            "city LIKE ? OR " +
                            "state LIKE ? OR " +
                            "country LIKE ? OR " +
                            "zip LIKE ? OR " +
                            "phone LIKE ? OR " +
                            "fax" +
                            " LIKE ? )"
                    map["selectionArgs"] = arrayOf(
                        orgId, contactId ?: "", pattern, pattern, pattern, pattern, pattern,
                        pattern, pattern, pattern, pattern
                    )
                }
            }
            "delivery_address" -> {
                // Delivery addresses are filtered by company only, so the argument list is
                // companyID plus nine patterns, ten in all.
                map["URI"] = RetailContract.DeliveryAddress.contentUri
                map["orderby"] = "_id ASC"

                if (userQuery.isBlank()) {
                    map["selection"] = "companyID=?"
                    map["selectionArgs"] = arrayOf<String?>(orgId)
                } else {
                    val pattern = "%" + userQuery + "%"
                    map["selection"] = "companyID=? AND (" +
                            "attention LIKE ? OR " +
                            "address LIKE ? OR " +
                            "street2 LIKE ? OR " +
                            "city LIKE ? OR " +
                            "state LIKE ? OR " +
                            "country LIKE ? OR " +
                            "zip LIKE ? OR " +
                            "phone LIKE ? OR " +
                            "fax" +
                            " LIKE ? )"
                    map["selectionArgs"] = arrayOf(
                        orgId, pattern, pattern, pattern, pattern, pattern,
                        pattern, pattern, pattern, pattern
                    )
                }
            }
            "contact_unbilled_expenses" -> {
                map["URI"] = RetailContract.CustomerAssociatedExpense.contentUri
                map["orderby"] = "_id ASC"

                // The excluded ids are written into the SQL text rather than bound, so the
                // argument count stays two. For example, selectedIds ["5","9"] gives "expense_id
                // NOT IN ('5','9')".
                if ((selectedIds?.size ?: 0) > 0) {
                    map["selection"] = "companyID=? AND " +
                            "customer_id=? AND " +
                            "expense_id NOT IN " + getExcludedIdsClause()
                    map["selectionArgs"] = arrayOf(orgId, contactId ?: "")
                } else {
                    map["selection"] = "companyID=? AND customer_id=?"
                    map["selectionArgs"] = arrayOf(orgId, contactId ?: "")
                }
            }
            "contact_unbilled_bills" -> {
                map["URI"] = RetailContract.AssociatedBills.contentUri
                map["orderby"] = "_id ASC"

                // Same rule as for expenses, applied to bill_id.
                if ((selectedIds?.size ?: 0) > 0) {
                    map["selection"] = "companyID=? AND " +
                            "customer_id=? AND " +
                            "bill_id NOT IN " + getExcludedIdsClause()
                    map["selectionArgs"] = arrayOf(orgId, contactId ?: "")
                } else {
                    map["selection"] = "companyID=? AND customer_id=?"
                    map["selectionArgs"] = arrayOf(orgId, contactId ?: "")
                }
            }
            "pms_applied_bills" -> {
                // Bills here are filtered by company only, with no customer condition.
                map["URI"] = RetailContract.PmsAssociatedBills.contentUri
                map["orderby"] = "_id ASC"

                if ((selectedIds?.size ?: 0) > 0) {
                    map["selection"] = "companyID=? AND bill_id NOT IN " + getExcludedIdsClause()
                    map["selectionArgs"] = arrayOf(orgId ?: "")
                } else {
                    map["selection"] = "companyID=?"
                    map["selectionArgs"] = arrayOf(orgId ?: "")
                }
            }
        }
        return map
    }

    // Builds a quoted, comma-separated SQL list of the already selected ids, e.g. ('1','2').
    fun getExcludedIdsClause(): String {
        val placeholders = StringBuilder("(")
        selectedIds?.forEachIndexed { index, id ->
            placeholders.append("'$id'")
            if ((selectedIds?.size ?: 0) - 1 > index) placeholders.append(",")
        }
        placeholders.append(")")
        return placeholders.toString()
    }

    // Requests the next page once the list has been scrolled down to its last item.
    val scrollListener = object : RecyclerView.OnScrollListener() {
        // Fires only on downward scrolls. childCount + firstVisiblePosition >= itemCount means the
        // last row is on screen; with 10 rows visible, the first at 30 and 40 items, 40 >= 40
        // starts a load. When offline a toast is shown and loadingMore stays false, so the next
        // scroll tries again.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val childCount = binding?.itemList?.layoutManager?.childCount ?: 0
            val itemCount = binding?.itemList?.layoutManager?.itemCount ?: 0
            // Stored even when no page is requested, so a later reload can restore it.
            firstVisiblePosition = (binding?.itemList?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

            if (dy > 0) {
                if (!loadingMore && (childCount + firstVisiblePosition) >= itemCount) {
                    if (DensityUtils.isNetworkAvailable(mActivity)) {
                        loadingMore = true
                        fetchRemoteData(true)
                    } else {
                        Toast.makeText(mActivity, getString(R.string.common_networkError_serverconnect), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Builds a new adapter each time and hands over the previous adapter's checked items, so
     * checks survive a reload or an appended page. The adapter gets this fragment as its pager,
     * then the saved position is restored and the content state shown.
     */
    fun showCursorResults(cursor: Cursor?) {
        val oldCheckedIds = adapter?.checkedItems
        adapter = LineItemAdapter(mActivity, cursor, entityName, oldCheckedIds, selectedIds)
        adapter!!.pager = this

        binding?.itemList?.adapter = adapter
        binding?.itemList?.layoutManager?.scrollToPosition(firstVisiblePosition)
        updateViewState(isLoading = false, isEmpty = false)
    }

    /**
     * For the three address entities the item is cast to Address, becoming null if it is of
     * another type, and sent as "selected_address". Other entities send an empty bundle. Both use
     * the "base_list" key, so one parent listener handles either.
     */
    fun returnSelectedAddress(item: Any?) {
        if (entityName == "delivery_address" || entityName == "contact_address" || entityName == "dispatcher_address") {
            val result = Bundle()
            val address = item as? Address
            result.putSerializable("selected_address", address)
            parentFragmentManager.setFragmentResult("base_list", result)
        } else {
            parentFragmentManager.setFragmentResult("base_list", Bundle())
        }
    }

    /**
     * Each lookup sets missingId first, so the exception names the first missing view. The search
     * icon is only checked, not kept in the binding. The root must be a LinearLayout or the cast
     * fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.base_list_layout, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.clear_search
        val clearSearch = ViewBindings.findChildViewById<ImageView>(view, R.id.clear_search)
        if (clearSearch != null) {
            missingId = R.id.empty_view
            val emptyView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.empty_view)
            if (emptyView != null) {
                missingId = R.id.list_view
                val listView = ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, R.id.list_view)
                if (listView != null) {
                    missingId = R.id.progressbar
                    val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressbar)
                    if (progressView != null) {
                        val progressBinding = ProgressBarBinding.bind(progressView)
                        missingId = R.id.search_icon
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.search_icon) != null) {
                            missingId = R.id.search_view
                            val searchView = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.search_view)
                            if (searchView != null) {
                                missingId = R.id.search_view_layout
                                val searchViewLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.search_view_layout)
                                if (searchViewLayout != null) {
                                    val root = view as LinearLayout
                                    binding = SearchListBinding(root, clearSearch, emptyView, listView, progressBinding, searchView, searchViewLayout)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A layout missing any required child fails at once here instead of failing later on a
        // null view.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; later calls through binding become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments leave these null, which leads buildQueryArgs to return an empty map
        // and fetchRemoteData to show the empty state.
        arguments?.let {
            entityName = it.getString("entity")
            contactId = it.getString("contact_id")
            selectedIds = it.getStringArrayList("selected_entity_ids")
        }

        dbAccessor = DatabaseAccessor(mActivity.applicationContext)
        queryHandler = AsyncQueryHandler(mActivity.applicationContext)
        // Registers this fragment so onQueryComplete receives the handler's cursors.
        queryHandler!!.setQueryListener(this)

        binding?.itemList?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(EntityItemDecoration(context, false))
            // Paging is wired only for the two entities whose requests in fetchRemoteData set a
            // page number.
            if (entityName == "contact_unbilled_expenses" || entityName == "dispatcher_address") {
                addOnScrollListener(scrollListener)
            }
        }

        // Cleared before the text watcher is attached, so this reset does not start a search.
        binding?.searchInput?.setText("")
        // Search is enabled for the same two entities whose filter container updateViewState
        // shows.
        if (entityName == "delivery_address" || entityName == "contact_address") {
            binding?.searchInput?.setOnEditorActionListener(EditorActionListener(1, this))

            binding?.searchInput?.addTextChangedListener(SearchTextWatcher(this))

            binding?.iconView?.setOnClickListener(ViewClickDispatcher(this, 16))
        }

        // The first load tries local data first and goes to the server only if nothing is stored.
        queryLocalData("")
    }

    /**
     * Token and cookie are ignored, so every cursor from the handler replaces the list shown.
     */
    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        showCursorResults(cursor)
    }
}
