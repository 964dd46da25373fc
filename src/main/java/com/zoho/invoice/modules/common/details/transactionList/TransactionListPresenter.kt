package com.zoho.invoice.modules.common.details.transactionList

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.model.common.TransactionListDetails
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewAdapter
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.APIUtil
import database.DatabaseAccessor
import org.json.JSONObject

/**
 * Backs the transactions tab of a customer, vendor or item: which module's transactions are shown
 * (filterOptions, one per spinner position, and selectedFilters, the status and sort chosen for
 * each), the page requests for that module, and the local query that feeds the list.
 *
 * The arguments name the owner: "entity" ("customers"/"vendors") or "type" ("items"), its id
 * under "entity_id", and for items the can_be_sold, can_be_purchased and track_inventory flags.
 */
class TransactionListPresenter(
    bundle: Bundle?,
    apiRequestController: ZIApiController,
    private val queryHandler: AsyncQueryHandler,
    dataBaseAccessor: DatabaseAccessor,
) : BasePresenter<TransactionListView>(), AsyncQueryHandler.QueryListener, ApiResponseListener,
    DetailsRecyclerViewAdapter.hasMorePage {

    /** "customer", "vendor" or "items". */
    var entityType: String? = null
    var contactId: String? = null
    var customerName: String? = null

    var canBeSold = false
    var canBePurchased = false
    var trackInventory = false

    /** The module whose transactions are shown, e.g. "invoices". */
    var module: String? = null
    var statusName: String? = null
    var statusCode: String? = null
    var sortColumn: String? = null
    var sortOrder: String? = null

    var filterOptions: ArrayList<TransactionListDetails>? = null
    var selectedFilters: ArrayList<TransactionListDetails>? = null

    var isLoadMore = false
    private var page = 1

    /** Whether the last page answered said more pages follow. */
    private var hasMore = false

    /** True when the arguments carry a "filter" to start from, so the saved module is dropped. */
    var shouldRestoreFilter = false

    /** The sheet's title, the values it starts from and the line-item mapping level, as the arguments give them. */
    var headerText: String? = null
    var defaultSheetValues: String? = null
    var mappingAtLineItemLevel: String? = null

    init {
        mAPIRequestController = apiRequestController
        mDataBaseAccessor = dataBaseAccessor
        mAPIRequestController.setNetworkCallback(this)
        queryHandler.setQueryListener(this)
        if (bundle != null) {
            entityType = when (bundle.getString("entity") ?: bundle.getString("type")) {
                "customers" -> "customer"
                "vendors" -> "vendor"
                else -> bundle.getString("type") ?: bundle.getString("entity")
            }
            contactId = bundle.getString("entity_id")
            customerName = bundle.getString("contact_name")
            canBeSold = bundle.getBoolean("can_be_sold", false)
            canBePurchased = bundle.getBoolean("can_be_purchased", false)
            trackInventory = bundle.getBoolean("track_inventory", false)
            shouldRestoreFilter = !bundle.getString("filter").isNullOrEmpty()
            headerText = bundle.getString("header_text") ?: customerName
            defaultSheetValues = bundle.getString("default_sheet_values")
            mappingAtLineItemLevel = bundle.getString("mapping_at_line_item_level")
        }
    }

    /** The state the transactions sheet opens in: the shown status, "" when none is picked. */
    fun getBottomSheetState(): String = statusCode ?: ""

    /** The module key rows and page contexts are stored under; "" before a module is picked. */
    fun getEntityId(): String = module ?: ""

    /** The spinner position of the shown module; 0 when it is not among the options. */
    fun getSelectedPosition(): Int =
        filterOptions?.indexOfFirst { it.value == module }?.takeIf { it >= 0 } ?: 0

    /** Shows the module at [position] with the status and sort kept for it. */
    fun selectFilter(position: Int) {
        module = filterOptions?.getOrNull(position)?.value ?: module
        val details = selectedFilters?.getOrNull(position)
        statusName = details?.defaultStatus
        statusCode = details?.statusValue
        sortColumn = details?.defaultSortColumn
        sortOrder = details?.defaultSortOrder
    }

    private val contentUri: Uri
        get() = if (entityType == "vendor") RetailContract.VendorAssociatedList.contentUri
        else RetailContract.CustomerAssociatedList.contentUri

    /** Reads the stored rows of the shown module for this owner, in page order. */
    fun startAsyncQuery() {
        queryHandler.startAsyncQuery(
            contentUri,
            null,
            "companyID=? AND entity=? AND cust_id=?",
            arrayOf(DensityUtils.getCompanyId(), getEntityId(), contactId ?: ""),
            "offset_value ASC",
        )
    }

    /**
     * Requests a page of the shown module's transactions for this owner: the next page when
     * [isLoadMore], else the first. [isRefresh] also clears what the list shows.
     */
    fun fetchData(isLoadMore: Boolean, isRefresh: Boolean) {
        val shownModule = module ?: return
        this.isLoadMore = isLoadMore
        page = if (isLoadMore) page + 1 else 1
        if (isRefresh) mView?.clearData()
        val ownerKey = when (entityType) {
            "vendor" -> "vendor_id"
            "items" -> "item_id"
            else -> "customer_id"
        }
        val params = StringBuilder("&formatneeded=true&page=$page&per_page=50")
        params.append("&").append(ownerKey).append("=").append(contactId ?: "")
        statusCode?.takeIf { it.isNotEmpty() }?.let { params.append("&filter_by=Status.").append(it) }
        sortColumn?.takeIf { it.isNotEmpty() }?.let { params.append("&sort_column=").append(it) }
        sortOrder?.takeIf { it.isNotEmpty() }?.let { params.append("&sort_order=").append(if (it == "ascending") "A" else "D") }
        mAPIRequestController.sendGETRequest(
            447, "", params.toString(),
            dataHash = hashMapOf("entity" to shownModule, "cust_id" to (contactId ?: "")),
            module = APIUtil.getModulePath(shownModule),
        )
        mView?.setLoading(true)
    }

    /**
     * The list's query without its paging: the contact or item it is for, and the status filter
     * and sort chosen.
     */
    fun buildQueryParams(): String {
        val ownerKey = when (entityType) {
            "vendor" -> "vendor_id"
            "items" -> "item_id"
            else -> "customer_id"
        }
        val params = StringBuilder("&formatneeded=true")
        params.append("&").append(ownerKey).append("=").append(contactId ?: "")
        statusCode?.takeIf { it.isNotEmpty() }?.let { params.append("&filter_by=Status.").append(it) }
        sortColumn?.takeIf { it.isNotEmpty() }?.let { params.append("&sort_column=").append(it) }
        sortOrder?.takeIf { it.isNotEmpty() }?.let { params.append("&sort_order=").append(if (it == "ascending") "A" else "D") }
        return params.toString()
    }

    /** Starts the shown module over from its first page, as after a status or sort change. */
    fun reloadFilteredData() {
        isLoadMore = false
        fetchData(false, true)
    }

    override fun hasMorePage(): Boolean = hasMore

    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        mView?.showCursorData(cursor)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        if (requestCode == 447) {
            JSONObject(holder.jsonString ?: "{}").optJSONObject("page_context")?.let {
                val pageContext = mAPIRequestController.getResultObjfromJson(it.toString(), PageContext::class.java)
                hasMore = pageContext.has_more_page
                mView?.setPageContext(pageContext)
            }
            startAsyncQuery()
        }
        mView?.setLoading(false)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        if (requestCode == 447 && isLoadMore && page > 1) page--
        mView?.setLoading(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message ?: "")
    }
}
