package ui.listeners

import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.modules.common.list.ListCursorAdapter
import com.zoho.invoice.modules.common.list.ListPresenter
import com.zoho.invoice.modules.common.list.ListSortDetails
import com.zoho.invoice.provider.RetailContract
import app.constants.AppConstants
import database.DatabaseAccessor

/**
 * Presenter of the search screen. It sends the module's list request with the typed text (or the
 * advanced search filters) and the chosen sort, then reads the rows the response left in the
 * module's local table for the view. The arguments name the module ("sub_module"), its display
 * name ("entity_name"), the custom module it belongs to ("sub_entity"), whether the screen was
 * opened from the barcode button ("isFromBarcode") and the list's sort ("list_sort_detials").
 */
class SearchPresenter(
    bundle: Bundle?,
    dataBaseAccessor: DatabaseAccessor,
    apiRequestController: ZIApiController,
    sharedPreferences: SharedPreferences,
    private val asyncQueryHandler: AsyncQueryHandler
) : BasePresenter<SearchFragment>(), ApiResponseListener, AsyncQueryHandler.QueryListener,
    ListCursorAdapter.HasMorePageListener {

    /** The module searched, e.g. "items" or "invoices". */
    var entity = "items"
    var entityName = ""
    private var subEntity: String? = null

    /** The text typed (or scanned) in the search box. */
    var searchText = ""

    /** The advanced search filters as request parameters ("&name_contains=..."). */
    var advanceSearchParams = ""
    var sortDetails: ListSortDetails? = null

    /** True once a search has run and its results are on screen. */
    var isSearchApplied = false
    var isScanSearch = false
    var isAdvancedSearch = false

    /** Opened from the barcode button: a scan that returns nothing closes the screen. */
    var closeOnEmpty = false

    init {
        mDataBaseAccessor = dataBaseAccessor
        mAPIRequestController = apiRequestController
        mSharedPreference = sharedPreferences
        mAPIRequestController.setNetworkCallback(this)
        asyncQueryHandler.setQueryListener(this)
        getIntentValues(bundle)
    }

    fun getIntentValues(bundle: Bundle?) {
        if (bundle == null) return
        entity = bundle.getString("sub_module") ?: entity
        entityName = bundle.getString("entity_name") ?: ""
        subEntity = bundle.getString("sub_entity")
        closeOnEmpty = bundle.getBoolean("isFromBarcode", false)
        sortDetails = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("list_sort_detials", ListSortDetails::class.java)
        } else {
            bundle.getSerializable("list_sort_detials") as? ListSortDetails
        }
    }

    /** Custom module records are keyed by their module; every other list by the entity itself. */
    fun getSubEntity(): String {
        return if (entity == "custom_modules_records") subEntity ?: "" else entity
    }

    /**
     * Sends the search request: page 1 for a new search, the next page the database expects when
     * more results are loaded. Nothing is sent while neither text nor filters are set.
     */
    fun getDataFromCloud(isLoadMoreData: Boolean) {
        if (searchText.isBlank() && advanceSearchParams.isEmpty()) return
        val apiKey = ListPresenter.getApiConstantForEntity(entity)
        if (apiKey == null) {
            TrackingUtils.trackEventWithProperties(
                "list_api_call_not_available",
                "warning",
                hashMapOf<String, Any?>("module" to entity)
            )
            return
        }
        // The typed text and the sort travel in the context parameters, as on the list screen;
        // advanced search filters are appended to the request as they are.
        val params = StringBuilder("&formatneeded=true")
        if (isAdvancedSearch) {
            params.append(advanceSearchParams)
        }
        val contextParams = HashMap<String, Any?>()
        contextParams["action"] = "from_list_screen"
        contextParams[AppConstants.searchQueryKey] = if (isAdvancedSearch) "" else searchText
        contextParams["is_refresh"] = !isLoadMoreData
        contextParams["sort_column"] = sortDetails?.sortColumn
        contextParams["sort_order"] = sortDetails?.sortOrder
        contextParams["sub_module"] = subEntity
        contextParams["entity"] = entity
        mAPIRequestController.setPAGE_NUMBER(
            if (isLoadMoreData) mDataBaseAccessor.getLoadMorePage(getSubEntity()) else 1
        )
        isSearchApplied = true
        mView?.setLoading(true)
        mAPIRequestController.sendListGETRequest(
            apiKey,
            params.toString(),
            contextParams,
            if (entity == "custom_modules_records") subEntity ?: "" else ""
        )
    }

    /** Reads the module's rows for the current organization from its local table. */
    fun startAsyncQuery() {
        asyncQueryHandler.startAsyncQuery(
            getContentUri(),
            null,
            "companyID=?",
            arrayOf(DensityUtils.getCompanyId() ?: ""),
            "offset_value ASC;"
        )
    }

    /** Null for a module without a local table. */
    fun getContentUri(): Uri? {
        return when (entity) {
            "customers" -> RetailContract.Customers.contentUri
            "vendors" -> RetailContract.Vendors.contentUri
            "invoices" -> RetailContract.Invoice.contentUri
            "credit_notes" -> RetailContract.CreditNote.contentUri
            "salesorder" -> RetailContract.SalesOrder.contentUri
            "purchase_order" -> RetailContract.PurchaseOrder.contentUri
            "estimates" -> RetailContract.Estimates.contentUri
            "announcements" -> RetailContract.Announcements2.contentUri
            "organization" -> RetailContract.Organization.contentUri
            "inventory_adjustments" -> RetailContract.InventoryAdjustments.contentUri

            "transfer_orders" -> RetailContract.TransferOrders.contentUri
            "projects" -> RetailContract.Project2.contentUri
            "time_entries" -> RetailContract.TimeSheet.contentUri
            "users" -> RetailContract.User2.contentUri
            "currency" -> RetailContract.Currency2.contentUri
            "all_files" -> RetailContract.AllFiles.contentUri
            "inbox" -> RetailContract.Inbox.contentUri
            "items" -> RetailContract.Items.contentUri
            "bills" -> RetailContract.Bills.contentUri
            "expenses" -> RetailContract.Expense2.contentUri
            "receipt_inbox" -> RetailContract.ReceiptInbox.contentUri
            "payments_received" -> RetailContract.PaymentReceived.contentUri
            "payments_made" -> RetailContract.PaymentsMade.contentUri
            "tax" -> RetailContract.Tax2.contentUri
            "tax_authority" -> RetailContract.TaxAuthorities.contentUri
            "delivery_challan" -> RetailContract.RaltaTra.contentUri
            "recurring_invoices" -> RetailContract.RecurringInvoice.contentUri
            "sales_receipt" -> RetailContract.SalesReceipt.contentUri
            "retainer_invoices" -> RetailContract.RetainerInvoice.contentUri
            "sales_return" -> RetailContract.SalesReturns.contentUri
            "manual_journals" -> RetailContract.ManualJournal.contentUri
            "payment_links" -> RetailContract.PaymentLinks2.contentUri
            "vendor_credits" -> RetailContract.Vendorcredits.contentUri
            "purchase_receives" -> RetailContract.PurchaseReceives.contentUri
            "uploaded_bills" -> RetailContract.UploadedBills.contentUri
            "notifications" -> RetailContract.Pushnotifications.contentUri
            "folders" -> RetailContract.Folders.contentUri
            "item_groups" -> RetailContract.ItemGroups.contentUri
            "composite_items" -> RetailContract.CompositeItems.contentUri
            "subscription" -> RetailContract.Subscriptions.contentUri
            "folder_files" -> RetailContract.FoldersFiles.contentUri
            "moveorders" -> RetailContract.MoveOrders.contentUri
            "picklist" -> RetailContract.Picklist.contentUri
            "packages" -> RetailContract.Packages.contentUri
            "product" -> RetailContract.Products.contentUri
            "eway_bills" -> RetailContract.EWayBills.contentUri
            "my_purchase_requests" -> RetailContract.PurchaseRequestsList.contentUri

            "all_purchase_requests" -> RetailContract.PurchaseRequestsList.contentUri

            "my_purchase_request_approvals" -> RetailContract.PurchaseRequestsApproval.contentUri

            "inventory_counting" -> RetailContract.InventoryCounting.contentUri
            "cash_management" -> RetailContract.CashTransactions.contentUri

            "shipment" -> RetailContract.Shipment.contentUri
            "custom_modules_records" -> RetailContract.CustomModuleRecordList.contentUri

            else -> null
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        startAsyncQuery()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        mView?.setLoading(false)
        mView?.handleNetworkError(holder.errorCode, holder.message)
    }

    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        mView?.setLoading(false)
        mView?.populateList(cursor)
    }

    override fun hasMorePage(): Boolean {
        return mDataBaseAccessor.hasMorePage(getSubEntity())
    }
}
