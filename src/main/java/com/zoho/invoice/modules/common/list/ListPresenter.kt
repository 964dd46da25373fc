/*
 * Drives a generic list screen for many business entities, keyed by an entity string read from the
 * launch bundle. That string chooses the local content URI, the selection and order used for the
 * cached-row query, and the API request code that getDataFromCloud sends with filter, search, sort
 * and page parameters. Success callbacks usually re-run startAsyncQuery, whose cursor reaches the
 * view through onQueryComplete. Filter, sort and filter-position choices are stored in shared
 * preferences under keys built from getSubEntity() plus the org id, and a fresh load first wipes
 * the cached table and page context. The constructor must call getIntentValues before
 * updateContentUri, because both depend on entity.
 */
package com.zoho.invoice.modules.common.list

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.model.list.ListMoreFilter
import com.zoho.invoice.model.list.PageContextObj
import com.zoho.invoice.model.list.SortDetails
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import database.DatabaseAccessor
import app.entity.mapping.EntityConfig
import java.io.Serializable
import java.io.UnsupportedEncodingException
import tooltip.TooltipBalloon

/**
 * Acts as the list screen's presenter, the async query listener, the network response listener and
 * the adapter's has-more-page callback. One object therefore receives view calls, database cursors
 * and API answers, and they share the fields below.
 */
class ListPresenter(
    bundle: Bundle?,
    dataBaseAccessor: DatabaseAccessor,
    apiRequestController: ZIApiController,
    sharedPreferences: SharedPreferences,
    asyncQueryHandler: AsyncQueryHandler,
    userPreferences: SharedPreferences
) : BasePresenter<ListScreen>(), EInvoiceStatusUtil, ListCursorAdapter.HasMorePageListener,
    AsyncQueryHandler.QueryListener, ApiResponseListener, Serializable {
    internal var isPaginationExecutedManually = false
    /**
     * mSelection, mSelectionArgs and mOrderBy are the where clause, its arguments and the order
     * clause for the local list query. setDefaultValuesBasedOnEntity sets them per entity.
     * startAsyncQuery and getAllListItemIdsFromDb both reuse them, so the id collection sees the
     * same rows as the list.
     */
    private var mSelection: String? = null
    private var mSelectionArgs: Array<String?>? = null
    private var mOrderBy: String? = null
    /**
     * Sent under the search query key in every list request. It is restored from saved state and
     * cleared by resetFilterAndSortState.
     */
    internal var mSearchParam = ""
    private var searchEntity = ""
    /**
     * Server filter string sent as filter_by for every entity except receipt_inbox. It comes from
     * the bundle, from updateFilterCriteria or from getFilterData, and getFilterData may set it
     * back to null.
     */
    internal var mFilterCriteria: String? = null
    /**
     * Cache behind getFilterList. Null means not yet loaded, and resetFilterAndSortState sets it
     * back to null so the next call reads the database again.
     */
    private var mFilterList: ArrayList<Filter>? = null
    /**
     * Chosen by updateContentUri. It stays null for an entity that method does not list, and then
     * clearCachedListData does nothing.
     */
    private var mContentUri: Uri? = null
    /**
     * Column read as the row id when getAllListItemIdsFromDb collects every id. Only the invoices
     * branch of setDefaultValuesBasedOnEntity assigns it.
     */
    private var mProjection = ""
    /**
     * Passed as is_refresh in the context params of every list request. This class never changes
     * it.
     */
    internal var mIsRefresh = false
    internal var entityName = ""
    /**
     * Default entity used when there is no bundle, or when the bundle has no entity key.
     */
    internal var entity = "customers"
    /**
     * Read from the sub_module bundle key. For custom_modules_records it replaces entity in every
     * preference, page-context and filter key through getSubEntity, and it is sent as the module
     * name.
     */
    internal var subEntity: String? = null
    internal var sortDetails: ListSortDetails? = null
    /**
     * getFilterData stores this position. The value 4 makes getFilterData take the criteria from
     * the view's filter pair, and resetFilterAndSortState sets it to -1.
     */
    internal var selectedFilterPosition: Int = 1
    /**
     * Launch source from the bundle. While it is non-empty, the filter label, value and position
     * are read but never written to preferences.
     */
    internal var src = ""
    /**
     * Item-count setting taken from the page context of response 645 or from saved state.
     */
    internal var noOfItemsNeedToCount: String? = null
    /**
     * onQueryComplete hides the loading state only while this is true. The upload methods set it
     * to false so the refresh after an upload keeps the spinner, and every success response sets
     * it back to true before it is handled.
     */
    internal var canHideProgressBar: Boolean = true
    private var entityId: String? = null
    internal var allFilterPosition: Int = 1
    /**
     * Ids picked in multi-select mode. They are restored from saved state, extended by the id
     * query in onQueryComplete, and passed to the view with every populated cursor.
     */
    private var selectedIDs: ArrayList<String> = ArrayList<String>()
    /**
     * Raw query fragment from the bundle, appended to the list request only for invoices and
     * cash_management.
     */
    private var additionalParam = ""
    /**
     * Set to true when request 382 fails on the receipt_inbox list. It is cleared when that
     * request succeeds and on every fresh, non-load-more receipt inbox fetch.
     */
    internal var receiptInboxListFetchFailed = false
    /**
     * Extra invoice filters. Each entry with a non-empty selectedID adds "&<id>=<selectedID>" to
     * the invoice list request.
     */
    var moreFilterList: ArrayList<ListMoreFilter>? = null
    /**
     * handleEWayBillAction uses the id and number: the id goes in the request path and the number
     * names the saved PDF.
     */
    internal var eWayBillId: String? = null
    internal var eWayBillNumber: String? = null
    /**
     * A value of 0 selects the simple PDF template and any other value the detailed one. A null
     * print type passed to handleEWayBillAction is stored as 0.
     */
    internal var eWayBillPrintType = 0
    internal var eWayBillAssociateInvoice = false
    /**
     * Period, date range, type and status for the e-way bill list. getFilterData and
     * updateFilterCriteria turn them into the filter string.
     */
    internal var eWayBillsFilterValues: EWayBillFilterDetails? = null
    internal var parentModule: String? = null
    internal var tooltipHandler: TooltipBalloon? = null
    private var mAsyncHandler: AsyncQueryHandler? = null
    /**
     * Separate preferences that hold the tooltip flags. Onboarding flags live in mSharedPreference
     * instead.
     */
    private lateinit var mUserPrefs: SharedPreferences

    /**
     * Base-class fields are assigned before anything uses them. getIntentValues fills entity and
     * the query defaults, and only after that can updateContentUri pick the table for that entity.
     */
    init {
        mDataBaseAccessor = dataBaseAccessor
        mAPIRequestController = apiRequestController
        mSharedPreference = sharedPreferences
        mAsyncHandler = asyncQueryHandler
        this.mUserPrefs = userPreferences
        // Both registrations point back at this object. API answers arrive in
        // notifySuccessResponse or notifyErrorResponse, and cursors arrive in onQueryComplete.
        mAPIRequestController.setNetworkCallback(this)
        mAsyncHandler?.setQueryListener(this)
        getIntentValues(bundle)
        updateContentUri()
    }

    /**
     * Reads the cached rows for the current entity with every column (null projection) and the
     * per-entity selection and order. The QUERY_LIST_ITEMS token sends the resulting cursor to
     * populateList in onQueryComplete. If there is no async handler, nothing runs.
     */
    override fun startAsyncQuery() {
        mAsyncHandler?.startAsyncQuery(
            mContentUri,
            null,
            mSelection,
            mSelectionArgs,
            mOrderBy,
            QUERY_LIST_ITEMS
        )
    }

    /**
     * Builds context params and a query-string fragment, then sends the list request for the
     * entity's API code. A load-more call asks for the page number stored in the database for
     * getSubEntity(); any other call asks for page 1. Entities without an API code are only
     * tracked.
     */
    override fun getDataFromCloud(isLoadMoreData: Boolean) {
        var isFilterParamAvailable = false
        // A fresh receipt inbox fetch clears the earlier failure flag. A load-more fetch keeps it,
        // so a failed state is not lost while paging.
        if (entity == "receipt_inbox" && !isLoadMoreData) {
            receiptInboxListFetchFailed = false
        }
        val contextParams = HashMap<String, Any?>()
        contextParams.put("action", "from_list_screen")
        // The receipt inbox request never carries filter_by, whatever mFilterCriteria holds.
        if (entity != "receipt_inbox") {
            contextParams.put("filter_by", mFilterCriteria)
        }
        contextParams.put(AppConstants.searchQueryKey, mSearchParam)
        contextParams.put("is_refresh", mIsRefresh)
        contextParams.put("sort_column", sortDetails?.sortColumn)
        contextParams.put("sort_order", sortDetails?.sortOrder)
        contextParams.put("sub_module", subEntity)
        contextParams.put("entity", entity)
        // A fresh announcements load sends the stored unread count as batch_count, which is 0 if
        // nothing is stored. Load-more calls omit it.
        if (entity == "announcements" && !isLoadMoreData) {
            contextParams.put(
                "batch_count", mSharedPreference.getInt("unread_announcement_count", 0)
            )
        }
        val sb = StringBuilder()
        // Every entity except announcements asks for formatted values.
        if (entity != "announcements") {
            sb.append("&formatneeded=true")
        }
        when (entity) {
            "invoices" -> {
                sb.append(additionalParam)
                val moreFilters = moreFilterList
                if (moreFilters != null) {
                    for (filter in moreFilters) {
                        if (StringUtils.isNotEmpty(filter.selectedID)) {
                            sb.append("&" + filter.id + "=" + filter.selectedID)
                            isFilterParamAvailable = true
                        }
                    }
                }
                if (!isFilterParamAvailable && additionalParam.contains("sales_channel=retail_pos")) {
                    sb.append("&txn=true")
                }
            }

            "folder_files" -> {
                // The folder id comes from the entity_id bundle value read in getIntentValues.
                sb.append("&folder_id=")
                sb.append(entityId)
            }

            "all_files" -> {
                sb.append("&view=all")
            }

            "inbox" -> {
                sb.append("&view=inbox")
            }

            "receipt_inbox" -> {
                sb.append("&entity_type=expense")
            }

            "notifications" -> {
                sb.append("&is_reset_badge=true")
            }

            "uploaded_bills" -> {
                sb.append("&entity_type=bill")
            }

            "cash_management" -> {
                sb.append(additionalParam)
            }
        }
        // Despite its name, this holds the query-string fragment that is appended to the request,
        // not a module name.
        val customModuleName = sb.toString()
        try {
            val apiKey = getApiConstantForEntity(entity)
            // A null code means the entity has no list request. In that case a warning event is
            // tracked and nothing is sent, so no response callback follows.
            if (apiKey != null) {
                var moduleName = ""
                // Only custom module records pass their sub module as the module name. Every other
                // entity passes an empty string.
                if (entity == "custom_modules_records") {
                    moduleName = subEntity ?: ""
                }
                // The page number must be set on the controller before sendListGETRequest, so that
                // this request carries it.
                mAPIRequestController.setPAGE_NUMBER(
                    if (isLoadMoreData) mDataBaseAccessor.getLoadMorePage(
                        getSubEntity()
                    ) else 1
                )
                // The users list also needs the super admin meta data on a fresh load
                if (apiKey == 151 && !isLoadMoreData) {
                    ApiRequestHelper.sendGetRequest(
                        mAPIRequestController, 370,
                        null, "&keys=super_admin_meta", null, null, null, null, null, 506
                    )
                }
                mAPIRequestController.sendListGETRequest(
                    apiKey,
                    customModuleName,
                    contextParams,
                    moduleName
                )
            } else {
                val trackingMap = HashMap<String, Any?>(1)
                trackingMap.put("module", entity)
                TrackingUtils.trackEventWithProperties(
                    "list_api_call_not_available",
                    "warning",
                    trackingMap
                )
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows loading, enables swipe and works out the new filter criteria. It then wipes the cached
     * rows and page context and fetches page 1, so the old filter's rows never mix with the new
     * ones.
     */
    override fun getFilterData() {
        mView?.setLoading(true)
        mView?.setSwipeEnabled(true)
        var filterCriteria: String? = null
        // For example, with empty dates, period "Today", type "INV" and status "ACTIVE", the
        // criteria become "TransactionDate.Today&entity_type=INV&status=ACTIVE". With dates F and
        // T they become
        // "TransactionDate.CustomDate&from_date=F&to_date=T&entity_type=INV&status=ACTIVE".
        if (entity == "eway_bills") {
            val filterValues = eWayBillsFilterValues
            val dateCriteria =
                if (TextUtils.isEmpty(filterValues?.fromDate) && TextUtils.isEmpty(filterValues?.toDate)) {
                    "TransactionDate." + filterValues?.transactionPeriodValue
                } else {
                    "TransactionDate.CustomDate&from_date=" + filterValues?.fromDate + "&to_date=" + filterValues?.toDate
                }
            filterCriteria =
                dateCriteria + "&entity_type=" + filterValues?.transactionTypeValue + "&status=" + filterValues?.transactionStatusValue
        } else {
            // Non-e-way-bill lists persist the filter position. Custom entity types, and any list
            // switched to a filter picked from its filter sheet (position 4, see
            // FragmentResultDispatcher), take their criteria from the view's current filter pair.
            updateLastViewedFilterPosition(selectedFilterPosition)
            if (EntityConfig.isCustomEntityType(entity) || selectedFilterPosition == 4) {
                filterCriteria = mView?.getFilterPair()?.second
            }
        }
        // For the other lists, this sets the criteria to null and overwrites any earlier value.
        mFilterCriteria = filterCriteria
        // Clearing the page context here means getDataFromCloud(false) starts again from page 1
        // for the new criteria.
        clearCachedListData()
        getDataFromCloud(false)
    }

    /**
     * Sets the search entity, selection, arguments and order for the local query. Most lists
     * filter on companyID and sort by offset_value ascending, the order the rows were cached in.
     * The arguments default to the company id, or an empty string when there is none. An entity
     * with no branch keeps whatever earlier values these fields hold.
     */
    override fun setDefaultValuesBasedOnEntity() {
        mSelectionArgs = arrayOf(DensityUtils.getCompanyId() ?: "")
        when (entity) {
            "customers" -> {
                searchEntity = "customer_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "vendors" -> {
                searchEntity = "vendor_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "invoices" -> {
                searchEntity = "invoice_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
                mProjection = "transaction_id"
            }

            "credit_notes" -> {
                searchEntity = "credit_note_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "salesorder" -> {
                searchEntity = "salesorder_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "purchase_order" -> {
                searchEntity = "purchase_order_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "estimates" -> {
                searchEntity = "estimate_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "announcements" -> {
                // Announcements take two arguments, the sub-type flag "1" followed by the company
                // id, and sort by row id.
                mSelection = "is_valid_sub_type =? AND companyID =?"
                mSelectionArgs = arrayOf("1", DensityUtils.getCompanyId() ?: "")
                mOrderBy = "_id"
            }

            "organization" -> {
                // Organizations are matched on the joined-apps text and the org action, with no
                // company filter. This branch sets no order clause, so mOrderBy keeps its earlier
                // value.
                mSelection = "joined_apps_list LIKE ? AND org_action =? "
                mSelectionArgs = arrayOf("%erp%", "goto")
            }

            "inventory_adjustments" -> {
                searchEntity = "inventory_adjustments_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "transfer_orders" -> {
                searchEntity = "transfer_orders_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "projects" -> {
                searchEntity = "project_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "time_entries" -> {
                searchEntity = "timesheet_search"
                mSelection = "companyID=?"
                // Paused timers come first, then the most recently started timers, then the cached
                // order.
                mOrderBy =
                    "is_paused DESC,timer_started_at DESC,offset_value ASC;"
            }

            "users" -> {
                // Users, currency, tax and tax authority lists sort case-insensitively by name
                // rather than by cached offset.
                mSelection = "companyID=?"
                mOrderBy = "name COLLATE NOCASE;"
            }

            "currency" -> {
                mSelection = "companyID=?"
                mOrderBy = "cur_name COLLATE NOCASE;"
            }

            "all_files" -> {
                searchEntity = "all_files_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "inbox" -> {
                searchEntity = "inbox_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "items" -> {
                searchEntity = "item_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "bills" -> {
                searchEntity = "bills_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "uploaded_bills" -> {
                searchEntity = "uploaded_bills_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "expenses" -> {
                searchEntity = "expense_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "receipt_inbox" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "payments_received" -> {
                searchEntity = "payments_received_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "payments_made" -> {
                searchEntity = "payments_made_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "notifications" -> {
                mSelection = "companyID=?"
                mOrderBy = "_id"
            }

            "tax" -> {
                mSelection = "companyID=?"
                mOrderBy = "tax_name COLLATE NOCASE;"
            }

            "tax_authority" -> {
                mSelection = "companyID=?"
                mOrderBy = "authority_name COLLATE NOCASE;"
            }

            "tax_exemption" -> {
                mSelection = "companyID=?"
                mOrderBy = "_id ASC;"
            }

            "delivery_challan" -> {
                searchEntity = "delivery_challan_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "recurring_invoices" -> {
                searchEntity = "recurring_invoice_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "sales_receipt" -> {
                searchEntity = "sales_receipt_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "retainer_invoices" -> {
                searchEntity = "retainer_invoice_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "sales_return" -> {
                searchEntity = "sales_return_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "manual_journals" -> {
                searchEntity = "manual_journal_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "payment_links" -> {
                searchEntity = "payment_links_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "vendor_credits" -> {
                searchEntity = "vendor_credits_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "purchase_receives" -> {
                searchEntity = "purchase_receives_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "folders" -> {
                mSelection = "companyID=?"
                mOrderBy = "folder_order ASC"
            }

            "item_groups" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "composite_items" -> {
                searchEntity = "composite_items_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "subscription" -> {
                searchEntity = "subscription_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "folder_files" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "moveorders" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "picklist" -> {
                searchEntity = "picklist_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "packages" -> {
                searchEntity = "packages_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "product" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "eway_bills" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "my_purchase_requests" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "all_purchase_requests" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "my_purchase_request_approvals" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "inventory_counting" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "cash_management" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "shipment" -> {
                searchEntity = "shipment_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "putaways" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "assembly" -> {
                searchEntity = "assembly_search"
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }

            "custom_modules_records" -> {
                // Custom module records use the company-and-module clause from
                // getCustomModuleWhereClause. A sub module "cm_books" gives the search entity
                // "cm_books_search". The spread copies the non-null argument array into the
                // nullable-element type that mSelectionArgs needs.
                val customWhereClause = getCustomModuleWhereClause()
                searchEntity = subEntity + "_search"
                mSelection = customWhereClause.first
                mSelectionArgs = customWhereClause.second?.let { arrayOf<String?>(*it) }
                mOrderBy = "offset_value ASC;"
            }
        }
    }

    /**
     * Reads the stored filter label and value for this list. For the entity "invoices" and org id
     * 42, the keys are "invoices_filter_label42" and "invoices_filter_value42". When a key is
     * missing, the matching part of defaultValue is returned.
     */
    override fun getSelectedFilter(defaultValue: Pair<String, String>): Pair<String, String> {
        val key = getSubEntity()
        val filterLabel = mSharedPreference.getString(
            key + "_filter_label" + PreferenceUtil.getOrgId(mSharedPreference),
            defaultValue.first
        ) as String
        val filterValue = mSharedPreference.getString(
            key + "_filter_value" + PreferenceUtil.getOrgId(mSharedPreference),
            defaultValue.second
        ) as String
        return Pair(filterLabel, filterValue)
    }

    /**
     * Stores the label and value under the same keys getSelectedFilter reads. Lists opened with a
     * non-empty src leave the stored filter untouched.
     */
    override fun updateSelectedFilter(selectedFilter: Pair<String, String>) {
        if (src.isEmpty()) {
            val key = getSubEntity()
            mSharedPreference.putPreferenceValue(
                key + "_filter_label" + PreferenceUtil.getOrgId(mSharedPreference),
                selectedFilter.first
            )
            mSharedPreference.putPreferenceValue(
                key + "_filter_value" + PreferenceUtil.getOrgId(mSharedPreference),
                selectedFilter.second
            )
        }
    }

    /**
     * Reads the filter position written by updateLastViewedFilterPosition. Both methods build the
     * key string by the same concatenation, so any change must be made in both places.
     */
    override fun getLastSelectedFilterPosition(defaultPosition: Int): Int {
        return mSharedPreference.getInt(
            getSubEntity() + "_filter_posititon" + PreferenceUtil.getOrgId(
                mSharedPreference
            ), defaultPosition
        )
    }

    /**
     * Persists the position only when src is empty, which matches updateSelectedFilter.
     */
    fun updateLastViewedFilterPosition(selectedPosition: Int) {
        if (src.isEmpty()) {
            mSharedPreference.putPreferenceValue(
                getSubEntity() + "_filter_posititon" + PreferenceUtil.getOrgId(mSharedPreference),
                selectedPosition
            )
        }
    }

    /**
     * Always replaces the in-memory sortDetails, even with null. Each part is stored only when it
     * is non-null, so a null argument clears the in-memory sort but leaves the stored order and
     * column in place. Unlike the filter methods, this is not gated by src.
     */
    fun updateSortDetails(listSortDetails: ListSortDetails?) {
        sortDetails = listSortDetails
        val sortOrder = listSortDetails?.sortOrder
        if (sortOrder != null) {
            mSharedPreference.putPreferenceValue(
                getSubEntity() + "_sort_order" + PreferenceUtil.getOrgId(mSharedPreference),
                sortOrder
            )
        }
        val sortColumn = listSortDetails?.sortColumn
        if (sortColumn != null) {
            mSharedPreference.putPreferenceValue(
                getSubEntity() + "_sort_column" + PreferenceUtil.getOrgId(mSharedPreference),
                sortColumn
            )
        }
    }

    /**
     * Returns the column saved by updateSortDetails, or defaultSortColumn when none is stored for
     * this sub entity and org.
     */
    override fun getLastSelectedSortColumn(defaultSortColumn: String): String {
        return mSharedPreference.getString(
            getSubEntity() + "_sort_column" + PreferenceUtil.getOrgId(
                mSharedPreference
            ), defaultSortColumn
        ) as String
    }

    override fun getLastSelectedSortOrder(defaultSortOrder: String): String {
        return mSharedPreference.getString(
            getSubEntity() + "_sort_order" + PreferenceUtil.getOrgId(
                mSharedPreference
            ), defaultSortOrder
        ) as String
    }

    /**
     * Follows the same reload path as refreshList but with no organization exception. The cache is
     * always cleared, and page 1 is fetched using the current sortDetails.
     */
    override fun sortList() {
        mView?.setLoading(true)
        clearCachedListData()
        getDataFromCloud(false)
    }

    /**
     * Reads the sort options stored under "entity_sort" for getSubEntity(). It returns null when
     * the result is not an ArrayList.
     */
    fun getSortList(): ArrayList<SortDetails>? {
        return if (mDataBaseAccessor != null) mDataBaseAccessor
            .getObjectArrayFromDB(
                "entity_sort",
                null,
                null,
                null,
                null,
                getSubEntity()
            ) as? ArrayList<SortDetails> else null
    }

    /**
     * Loads the filters for this org and sub entity once, then serves the cached list until
     * resetFilterAndSortState clears it.
     */
    override fun getFilterList(): ArrayList<Filter>? {
        if (mFilterList == null) {
            mFilterList = mDataBaseAccessor.getObjectArrayFromDB(
                "filters",
                "companyID=? AND entity=?",
                arrayOf(
                    PreferenceUtil.getOrgId(mSharedPreference),
                    getSubEntity()
                ),
                null,
                null,
                getSubEntity()
            ) as? ArrayList<Filter>
        }
        return mFilterList
    }

    /**
     * Queries the filters table again on every read, with no caching. Header rows are skipped.
     * Filters created by the user contribute their key and other filters their non-empty value, so
     * a filter with an empty value is left out.
     */
    val showListFilters: List<String>
        get() {
            val filterList = mDataBaseAccessor.getObjectArrayFromDB(
                "filters",
                "companyID=? AND entity=?",
                arrayOf(
                    PreferenceUtil.getOrgId(mSharedPreference),
                    getSubEntity()
                )
            ) as? ArrayList<Filter>
            val showingList = ArrayList<String>()
            if (filterList != null) {
                for (filter in filterList) {
                    if (!filter.is_header_label) {
                        if (filter.is_createby_me) {
                            showingList.add(filter.key!!)
                        } else if (StringUtils.isNotEmpty(filter.value)) {
                            showingList.add(filter.value!!)
                        }
                    }
                }
            }
            return showingList
        }

    /**
     * Picks the criteria in this order: the e-way bill values, then the chosen filter's value,
     * then "&customview_id=<id>" built from its custom view id, and finally "Status.All". For
     * example, a filter with no value and customview_id "77" gives "&customview_id=77". This only
     * sets mFilterCriteria and does not fetch.
     */
    override fun updateFilterCriteria(position: Int) {
        val customViewId: String?
        if (entity == "eway_bills") {
            val sb = StringBuilder()
            if (TextUtils.isEmpty(eWayBillsFilterValues?.fromDate) && TextUtils.isEmpty(eWayBillsFilterValues?.toDate)) {
                sb.append("TransactionDate.")
                sb.append(eWayBillsFilterValues?.transactionPeriodValue)
            } else {
                sb.append("TransactionDate.CustomDate&from_date=" + eWayBillsFilterValues?.fromDate + "&to_date=" + eWayBillsFilterValues?.toDate)
            }
            sb.append("&entity_type=" + eWayBillsFilterValues?.transactionTypeValue + "&status=" + eWayBillsFilterValues?.transactionStatusValue)
            customViewId = sb.toString()
        } else if (TextUtils.isEmpty(getFilterList()?.getOrNull(position)?.value).not()) {
            customViewId = getFilterList()?.get(position)?.value
        } else if (TextUtils.isEmpty(getFilterList()?.getOrNull(position)?.customview_id).not()) {
            customViewId = "&customview_id=" + getFilterList()?.get(position)?.customview_id
        } else {
            customViewId = "Status.All"
        }
        mFilterCriteria = customViewId
    }

    /**
     * Returns the empty-state text of the first filter whose value equals the view's current
     * filter value. It returns null when there are no filters or no filter matches.
     */
    val listEmptyStateMessage: String?
        get() {
            val filterList = getFilterList()
            if (filterList != null) {
                val matchedFilters: ArrayList<Filter> = ArrayList()
                for (filter in filterList) {
                    if (filter.value == mView?.getFilterPair()?.second) {
                        matchedFilters.add(filter)
                    }
                }
                val checkedFilter = matchedFilters.getOrNull(0)
                if (checkedFilter != null) {
                    return checkedFilter.empty_msg
                }
            }
            return null
        }

    override fun getSelectedIDSize(): Int = selectedIDs.size

    override fun getSelectedIDs(): ArrayList<String> = selectedIDs

    /**
     * Offers bulk approval actions only on the invoices list and only when invoice approval is on.
     * Approval counts as on either through module-level settings, when those exist, or through the
     * global sales flag. For example, under "Status.All" with the default approval type and the
     * view reporting more items, the result is ["submit", "approve"].
     */
    override fun getMultiSelectApprovalActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        if (entity == "invoices") {
            val isApprovalEnabled = if (PreferenceUtil.hasModuleLevelApproval(mSharedPreference)) {
                PreferenceUtil.isApprovalEnabledForModule(mSharedPreference, "invoices")
            } else {
                mSharedPreference.getBoolean("is_sales_approval_enabled", false)
            }
            if (isApprovalEnabled) {
                // The view's current filter value takes precedence. mFilterCriteria is used only
                // when the view gives none.
                val selectedFilter: String? = mView?.getFilterPair()?.second ?: mFilterCriteria
                val isAllFilter = "Status.All" == selectedFilter
                if ("Status.Draft" == selectedFilter || isAllFilter) {
                    actions.add("submit")
                }
                // "approve" is added only when the view's hasMoreItems() is true, in addition to
                // the filter and approval-type checks.
                val hasMoreItems = mView?.hasMoreItems() == true
                val isPendingForDefaultApproval =
                    PreferenceUtil.getApprovalType(mSharedPreference, "invoices") == "default" &&
                            (isAllFilter || "Status.Pending" == selectedFilter)
                val isMyApprovalsFiltered = "Status.MyApprovals" == selectedFilter
                if (hasMoreItems && (isPendingForDefaultApproval || isMyApprovalsFiltered)) {
                    actions.add("approve")
                }
            }
        }
        return actions
    }

    /**
     * Copies the launch values, using "customers", an empty name, an empty src and an empty extra
     * parameter as fallbacks. setDefaultValuesBasedOnEntity runs even when there is no bundle, so
     * the query fields always match entity.
     */
    override fun getIntentValues(mBundle: Bundle?) {
        if (mBundle != null) {
            entity = mBundle.getString("entity") ?: "customers"
            entityName = mBundle.getString("entity_name") ?: ""
            subEntity = mBundle.getString("sub_module")
            mFilterCriteria = mBundle.getString(AppConstants.filterByKey)
            entityId = mBundle.getString("entity_id")
            parentModule = mBundle.getString("parent_module")
            src = mBundle.getString("src") ?: ""
            additionalParam = mBundle.getString("additional_param") ?: ""
        }
        setDefaultValuesBasedOnEntity()
    }

    /**
     * Restores search, sort, selection, e-way bill filters and extra filters after recreation. The
     * sort falls back to an empty column, "descending" order and the column name "created_time".
     */
    override fun getSavedInstanceValue(mBundle: Bundle?) {
        if (mBundle != null) {
            mSearchParam = mBundle.getString(AppConstants.searchQueryKey) ?: ""
            val sortColumn = mBundle.getString("sort_column") ?: ""
            val sortOrder = mBundle.getString("sort_order") ?: "descending"
            val sortColumnName = mBundle.getString("sort_column_name") ?: "created_time"
            // On API 33 and above, the typed getSerializable overload is used. Older versions use
            // the untyped call with a safe cast.
            val filterDetails: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                mBundle.getSerializable("eWayBillFilterDetails", EWayBillFilterDetails::class.java)
            } else {
                mBundle.getSerializable("eWayBillFilterDetails") as? EWayBillFilterDetails
            }
            eWayBillsFilterValues = filterDetails as? EWayBillFilterDetails
            sortDetails = ListSortDetails(sortColumn, sortOrder).also { it.sortColumnName = sortColumnName }
            noOfItemsNeedToCount = mBundle.getString("no_of_items_need_to_count")
            selectedIDs = mBundle.getStringArrayList("selected_id") ?: ArrayList()
            val moreFilters: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                mBundle.getSerializable("list_more_filter", ArrayList::class.java)
            } else {
                mBundle.getSerializable("list_more_filter") as? ArrayList<*>
            }
            // Unchecked cast of the restored list to ListMoreFilter elements. A missing entry
            // leaves moreFilterList null.
            moreFilterList = moreFilters as ArrayList<ListMoreFilter>?
        }
    }

    /**
     * Requests the e-way bill PDF through download request 323, and notifySuccessResponse shows
     * the result. For example, a print action with print type 1 and associateInvoice true builds
     * "&print=true&accept=pdf&template_type=detailed&print_with_document=true". A download action
     * leaves out "&print=true" and is tracked as download_pdf.
     */
    override fun handleEWayBillAction(actionType: String, printType: Int?, associateInvoice: Boolean) {
        eWayBillPrintType = printType ?: 0
        eWayBillAssociateInvoice = associateInvoice
        mView?.setSwipeEnabled(true)
        val isPrint = actionType == "print_e_way_bill"
        val trackingMap = HashMap<String, Any?>()
        trackingMap.put(
            "action",
            if (isPrint) "print_pdf" else "download_pdf"
        )
        trackingMap.put(
            "folderName",
            AttachmentUtil.getFolderName(entity, 22, actionType, false)
        )
        val templateType = if (eWayBillPrintType == 0) "simple" else "detailed"
        val customModuleName = StringBuilder()
        if (isPrint) {
            customModuleName.append("&print=true")
        }
        customModuleName.append("&accept=pdf")
        customModuleName.append("&template_type=" + templateType)
        if (eWayBillAssociateInvoice) {
            customModuleName.append("&print_with_document=true")
        }
        ApiRequestHelper.downloadFile(
            mAPIRequestController,
            323,
            eWayBillId ?: "",
            ".pdf",
            "",
            eWayBillNumber + ".pdf",
            trackingMap,
            "ewaybills",
            customModuleName.toString(),
            96
        )
    }

    /**
     * Reads the cached e-way bill status options. It returns null when the stored object is not an
     * ArrayList of that type.
     */
    val ewayBillStatusList: ArrayList<EWayBillsFilterDetails>?
        get() {
            val histories = mDataBaseAccessor.getObjectArrayFromDB(
                "eway_bill_filter_status"
            ) as? ArrayList<EWayBillsFilterDetails>
            if (histories != null) return histories
            return null
        }

    /**
     * Routes each successful answer by request code. canHideProgressBar is reset first, so the
     * query that usually follows can end the loading state.
     */
    override fun notifySuccessResponse(apiConstant: Int?, response: Any?) {
        canHideProgressBar = true
        // These three codes are the requests sent by performTimeSheetAction. Any of them clears
        // and reloads the whole list.
        if (apiConstant == 66 || apiConstant == 436 || apiConstant == 67) {
            refreshList()
            return
        }
        when (apiConstant) {
            // Takes the item-count setting from the page context in the response, then re-reads
            // the local rows.
            645 -> {
                val jsonString = (response as ResponseHolder).jsonString
                val pageContextObj: PageContextObj = BaseAppDelegate.gson
                    .fromJson(jsonString, PageContextObj::class.java)
                noOfItemsNeedToCount = pageContextObj.page_context?.no_of_items_counting
                startAsyncQuery()
            }

            // 312 is the request sent by markAnnouncementAsRead. Its success switches the view to
            // the empty state.
            312 -> mView?.showEmptyState()

            // Result of the e-way bill download. The view gets the saved file path, the file URI
            // (an empty string when absent) and the action, and swipe is then disabled.
            323 -> {
                val holder = response as ResponseHolder
                val action = holder.dataHash?.get("action")?.toString() ?: ""
                mView?.showConfirmation(
                    holder.dataHash?.get("filePath") as? String,
                    (holder.dataHash?.get("fileUri") as? String) ?: "",
                    action
                )
                mView?.setSwipeEnabled(false)
            }

            // Both purchase request list codes only re-read the local rows. The cast requires a
            // ResponseHolder here.
            2001, 2000 -> {
                response as ResponseHolder
                startAsyncQuery()
            }

            // The receipt inbox list loaded, so the failure flag is cleared, the rows are re-read
            // and the view is told the list is ready.
            382 -> {
                receiptInboxListFetchFailed = false
                startAsyncQuery()
                mView?.onListReady()
            }

            // Answer to a document upload. For bills only the empty and progress views are hidden.
            // For the receipt inbox the whole list is reloaded. Any other entity re-reads the
            // local rows.
            353 -> {
                response as ResponseHolder
                if (entity == "bills") {
                    mView?.setEmptyVisible(false)
                    mView?.hideProgress()
                } else if (entity == "receipt_inbox") {
                    mView?.setEmptyVisible(false)
                    refreshList()
                } else {
                    startAsyncQuery()
                }
            }

            // Delete answer. The list reloads for receipt inbox deletes and for deletes tagged
            // bulk_delete. Any other delete answer changes nothing here.
            420 -> {
                if (entity == "receipt_inbox" || (response as? ResponseHolder)?.dataHash?.get("bulk_delete") == true) {
                    refreshList()
                }
            }

            // The super admin metadata request sent alongside the users list needs no list update.
            370 -> {
            }

            else -> startAsyncQuery()
        }
    }

    /**
     * Stops loading and reports the error for every code except 312, so a failed announcement read
     * stays silent. Because response is cast to ResponseHolder before any check, this method
     * expects every error to carry one.
     */
    override fun notifyErrorResponse(apiConstant: Int?, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        mView?.setLoading(false)
        if (apiConstant == null || apiConstant != 312) {
            mView?.handleNetworkError(
                holder.errorCode,
                holder.message
            )
        }
        // After an error, time sheet actions still reload the list. A failed receipt inbox fetch
        // is flagged and the cached rows are still shown.
        if (apiConstant == 66 || apiConstant == 436 || apiConstant == 67) {
            refreshList()
        } else if (apiConstant == 382) {
            if (entity == "receipt_inbox") {
                receiptInboxListFetchFailed = true
                startAsyncQuery()
            }
        } else if (apiConstant == 353) {
            if (entity == "bills") {
                mView?.setEmptyVisible(false)
            } else if (entity == "receipt_inbox") {
                mView?.setEmptyVisible(false)
            }
        }
    }

    /**
     * Both paging checks are keyed by getSubEntity(), so custom module records page per sub
     * module.
     */
    override fun hasMorePage(): Boolean {
        return mDataBaseAccessor.hasMorePage(getSubEntity())
    }

    override fun checkPageContext(): Boolean {
        return mDataBaseAccessor.checkPageContext(getSubEntity())
    }

    /**
     * Handles two query tokens. QUERY_LIST_ITEMS hands the cursor to the view together with the
     * selected ids, and ends loading only while canHideProgressBar is true. QUERY_LIST_ITEM_IDS
     * adds every row id to the selection without duplicates, closes the cursor and clears the
     * view's list.
     */
    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        if (token == QUERY_LIST_ITEMS) {
            mView?.populateList(cursor, selectedIDs)
            if (canHideProgressBar) {
                mView?.setLoading(false)
            }
            // The receipt inbox is reported ready only when it has at least one row. The expenses
            // list is reported ready every time.
            if (entity == "receipt_inbox" && (cursor?.getCount() ?: 0) > 0) {
                mView?.onListReady()
            } else if (entity == "expenses") {
                mView?.onListReady()
            }
        } else if (token == QUERY_LIST_ITEM_IDS && cursor != null && cursor.getCount() > 0) {
            // Reads the id from the mProjection column of each row. contains() keeps ids that are
            // already selected from being added twice.
            while (cursor.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndexOrThrow(mProjection))
                if (!selectedIDs.contains(id)) {
                    selectedIDs.add(id)
                }
            }
            cursor.close()
            mView?.clearList()
        } else if (token == QUERY_LIST_ITEM_IDS) {
            cursor?.close()
        }
    }

    /**
     * Shows loading and fetches page 1. The organization list keeps its cached rows and page
     * context, while every other entity clears them first.
     */
    override fun refreshList() {
        mView?.setLoading(true)
        if (entity != "organization") {
            clearCachedListData()
        }
        getDataFromCloud(
            false
        )
    }

    /**
     * Resets only the in-memory filter, search and sort state and the filter cache. It neither
     * clears stored data nor fetches, so a reload must follow.
     */
    fun resetFilterAndSortState() {
        mFilterCriteria = null
        mSearchParam = ""
        sortDetails = null
        selectedFilterPosition = -1
        mFilterList = null
        eWayBillsFilterValues = null
    }

    override fun clearSelectedIDs() {
        selectedIDs.clear()
    }

    /**
     * Returns the key used for preferences, page context, filters and sorts. For custom module
     * records that key is the sub module name, or an empty string when it is absent. For any other
     * list it is the entity itself.
     */
    override fun getSubEntity(): String {
        return if (entity == "custom_modules_records") {
            subEntity ?: ""
        } else entity
    }

    /**
     * Only custom module records get a where clause, "companyID=? AND custom_module=?" with the
     * company id and sub module. Every other entity gets (null, null), which
     * setDefaultValuesBasedOnEntity and clearCachedListData pass on as no clause.
     */
    fun getCustomModuleWhereClause(): Pair<String?, Array<String>?> {
        return if (entity == "custom_modules_records") {
            Pair<String?, Array<String>?>(
                "companyID=? AND custom_module=?",
                arrayOf(
                    DensityUtils.getCompanyId() ?: "",
                    subEntity ?: ""
                )
            )
        } else {
            Pair<String?, Array<String>?>(null, null)
        }
    }

    /**
     * Deletes the cached rows for this list and its page-context row, so the next
     * getDataFromCloud(false) starts a clean page 1. Custom module records delete only their own
     * module's rows, while other entities pass no where clause for their table. The page context
     * is removed by company id and getSubEntity().
     */
    fun clearCachedListData() {
        val contentUri = mContentUri
        if (contentUri != null) {
            val customWhereClause = getCustomModuleWhereClause()
            mDataBaseAccessor.clearTable(
                contentUri,
                customWhereClause.first,
                customWhereClause.second
            )
            val id = getSubEntity()
            mDataBaseAccessor.clearTable(
                RetailContract.Pagecontext.contentUri,
                "companyID=? AND module=?",
                arrayOf(DensityUtils.getCompanyId() ?: "", id)
            )
        }
    }

    /**
     * The multi-select tooltip flag lives in the user preferences. It is written here and read by
     * checkIsMultiSelectToolTipNotShown.
     */
    override fun onMultiSelectToolTipShown() {
        this.mUserPrefs.putPreferenceValue("is_multi_select_tooltip_shown", true)
    }

    override fun checkIsMultiSelectToolTipNotShown(): Boolean {
        return !this.mUserPrefs.getBoolean("is_multi_select_tooltip_shown", false)
    }

    /**
     * Skipping marks both the count-banner and the list-guide tooltips as shown, so neither
     * appears again.
     */
    override fun onToolTipSkipClicked() {
        this.mUserPrefs.putPreferenceValue("is_count_banner_tooltip_shown", true)
        this.mUserPrefs.putPreferenceValue("is_list_guide_tooltip_shown", true)
        TrackingUtils.trackEvent("list_tooltip_skip", "tooltips")
    }

    override fun isCountBannerToolTipShown(): Boolean {
        return this.mUserPrefs.getBoolean("is_count_banner_tooltip_shown", false)
    }

    /**
     * Onboarding flags use the caller's key in the main shared preferences and default to not
     * shown.
     */
    override fun isOnboardingShown(prefKey: String): Boolean {
        return mSharedPreference.getBoolean(prefKey, false)
    }

    override fun markOnboardingShown(prefKey: String) {
        mSharedPreference.putPreferenceValue(prefKey, true)
    }

    /**
     * Looks up invoice numbers for the given ids in the cached invoice table. For ids ["a", "b"],
     * the placeholders become "?,?" and the arguments [companyId, "a", "b"], because the array is
     * first filled with companyId and then the ids overwrite positions 1 onward. Rows with an
     * empty id or number are skipped. The cursor is closed in every path after the query.
     */
    override fun getInvoiceNumbers(invoiceIds: List<String>): Map<String, String> {
        if (invoiceIds.isEmpty()) return emptyMap()
        val companyId = DensityUtils.getCompanyId()
        if (companyId == null) return emptyMap()
        val transactionIds = invoiceIds.joinToString(",") { "?" }
        val selection = "companyID=? AND transaction_id IN ($transactionIds)"
        val selectionArgs = Array(1 + invoiceIds.size) { companyId }
        for (i in invoiceIds.indices) {
            selectionArgs[i + 1] = invoiceIds[i]
        }
        val projection = arrayOf("transaction_id", "transaction_number")
        val invoiceNumberMap = HashMap<String, String>()
        val cursor = mDataBaseAccessor.getRows(
            RetailContract.Invoice.contentUri,
            projection,
            selection,
            selectionArgs,
            null
        ) ?: return invoiceNumberMap
        return try {
            val idIndex = cursor.getColumnIndex("transaction_id")
            val numberIndex = cursor.getColumnIndex("transaction_number")
            // If either column is missing, the result is empty, and the finally block still closes
            // the cursor.
            if (idIndex < 0 || numberIndex < 0) return emptyMap()
            while (cursor.moveToNext()) {
                val id = cursor.getString(idIndex)
                val number = cursor.getString(numberIndex)
                if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(number)) {
                    invoiceNumberMap[id] = number
                }
            }
            invoiceNumberMap
        } finally {
            cursor.close()
        }
    }

    /**
     * Buttons 1 and 2 send request 66 with the time sheet id. Button 3 sends 436 and button 4
     * sends 67, both without an id, and any other value sends nothing. The success and error
     * handlers reload the list for all three codes.
     */
    internal fun performTimeSheetAction(timeSheetID: String?, buttonID: Int?) {
        if (buttonID == 1 || buttonID == 2) {
            ApiRequestHelper.sendPostRequest(
                mAPIRequestController,
                66,
                timeSheetID ?: "",
                null,
                null,
                null,
                null,
                null,
                null,
                508
            )
        } else if (buttonID == 3) {
            ApiRequestHelper.sendPostRequest(
                mAPIRequestController,
                436,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                510
            )
        } else if (buttonID == 4) {
            ApiRequestHelper.sendPostRequest(
                mAPIRequestController,
                67,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                510
            )
        }
    }

    /**
     * Sends the read request with the announcement id in the query string. On success the view
     * shows its empty state, and on failure no network error is displayed.
     */
    override fun markAnnouncementAsRead(announcementId: String) {
        val trackingMap = HashMap<String, Any?>()
        trackingMap.put("entity_id", announcementId)
        ApiRequestHelper.sendPostRequest(
            mAPIRequestController,
            312,
            null,
            "&formatneeded=true&announcement_id=$announcementId",
            null,
            null,
            null,
            trackingMap,
            null,
            442
        )
    }

    /**
     * An empty document id sends nothing. Otherwise the delete is sent to the purchasedocuments
     * module and loading is shown until the 420 answer reloads the list.
     */
    fun deleteReceiptInbox(documentId: String) {
        if (documentId.length != 0) {
            ApiRequestHelper.sendDeleteRequest(
                mAPIRequestController,
                420,
                documentId,
                "",
                null,
                dataHash = hashMapOf<String, Any>("entity_id" to documentId, "entity" to "receipt_inbox"),
                module = "purchasedocuments"
            )
            mView?.setLoading(true)
        }
    }

    /**
     * The bulk-action delete: each selected row is deleted as its details screen deletes one (the
     * entity's path, its id); every answer reloads the list.
     */
    fun deleteSelectedEntities() {
        // Works on a copy of the selection, so changes to selectedIDs while the requests are being
        // sent do not alter the set being deleted.
        val ids = ArrayList(selectedIDs)
        if (ids.isEmpty()) return
        for (id in ids) {
            mAPIRequestController.sendDELETERequest(
                420, id, "",
                dataHash = hashMapOf<String, Any>("entity_id" to id, "entity" to entity, "bulk_delete" to true),
                module = APIUtil.getModulePath(entity)
            )
        }
        mView?.setLoading(true)
    }

    /**
     * Tax automation counts as supported only when both the enabled flag and the applicable flag
     * are true in the main preferences.
     */
    override fun isTaxAutomationSupported(): Boolean {
        return PreferenceUtil.isTaxAutomationEnabled(mSharedPreference) &&
                PreferenceUtil.isTaxAutomationApplicable(mSharedPreference)
    }

    override fun getCurrentContentUri(): Uri? = mContentUri

    /**
     * Maps the entity to its cached table. The my and all purchase request lists share one table.
     * An unlisted entity leaves mContentUri unchanged.
     */
    override fun updateContentUri() {
        when (entity) {
            "customers" -> mContentUri = RetailContract.Customers.contentUri
            "vendors" -> mContentUri = RetailContract.Vendors.contentUri
            "invoices" -> mContentUri = RetailContract.Invoice.contentUri
            "credit_notes" -> mContentUri = RetailContract.CreditNote.contentUri
            "salesorder" -> mContentUri = RetailContract.SalesOrder.contentUri
            "purchase_order" -> mContentUri = RetailContract.PurchaseOrder.contentUri
            "estimates" -> mContentUri = RetailContract.Estimates.contentUri
            "announcements" -> mContentUri = RetailContract.Announcements2.contentUri
            "organization" -> mContentUri = RetailContract.Organization.contentUri
            "inventory_adjustments" -> mContentUri =
                RetailContract.InventoryAdjustments.contentUri

            "transfer_orders" -> mContentUri = RetailContract.TransferOrders.contentUri
            "projects" -> mContentUri = RetailContract.Project2.contentUri
            "time_entries" -> mContentUri = RetailContract.TimeSheet.contentUri
            "users" -> mContentUri = RetailContract.User2.contentUri
            "currency" -> mContentUri = RetailContract.Currency2.contentUri
            "all_files" -> mContentUri = RetailContract.AllFiles.contentUri
            "inbox" -> mContentUri = RetailContract.Inbox.contentUri
            "items" -> mContentUri = RetailContract.Items.contentUri
            "bills" -> mContentUri = RetailContract.Bills.contentUri
            "expenses" -> mContentUri = RetailContract.Expense2.contentUri
            "receipt_inbox" -> mContentUri = RetailContract.ReceiptInbox.contentUri
            "payments_received" -> mContentUri = RetailContract.PaymentReceived.contentUri
            "payments_made" -> mContentUri = RetailContract.PaymentsMade.contentUri
            "tax" -> mContentUri = RetailContract.Tax2.contentUri
            "tax_authority" -> mContentUri = RetailContract.TaxAuthorities.contentUri
            "delivery_challan" -> mContentUri = RetailContract.RaltaTra.contentUri
            "recurring_invoices" -> mContentUri = RetailContract.RecurringInvoice.contentUri
            "sales_receipt" -> mContentUri = RetailContract.SalesReceipt.contentUri
            "retainer_invoices" -> mContentUri = RetailContract.RetainerInvoice.contentUri
            "sales_return" -> mContentUri = RetailContract.SalesReturns.contentUri
            "manual_journals" -> mContentUri = RetailContract.ManualJournal.contentUri
            "payment_links" -> mContentUri = RetailContract.PaymentLinks2.contentUri
            "vendor_credits" -> mContentUri = RetailContract.Vendorcredits.contentUri
            "purchase_receives" -> mContentUri = RetailContract.PurchaseReceives.contentUri
            "uploaded_bills" -> mContentUri = RetailContract.UploadedBills.contentUri
            "notifications" -> mContentUri = RetailContract.Pushnotifications.contentUri
            "folders" -> mContentUri = RetailContract.Folders.contentUri
            "item_groups" -> mContentUri = RetailContract.ItemGroups.contentUri
            "composite_items" -> mContentUri = RetailContract.CompositeItems.contentUri
            "subscription" -> mContentUri = RetailContract.Subscriptions.contentUri
            "folder_files" -> mContentUri = RetailContract.FoldersFiles.contentUri
            "moveorders" -> mContentUri = RetailContract.MoveOrders.contentUri
            "picklist" -> mContentUri = RetailContract.Picklist.contentUri
            "packages" -> mContentUri = RetailContract.Packages.contentUri
            "product" -> mContentUri = RetailContract.Products.contentUri
            "eway_bills" -> mContentUri = RetailContract.EWayBills.contentUri
            "my_purchase_requests" -> mContentUri =
                RetailContract.PurchaseRequestsList.contentUri

            "all_purchase_requests" -> mContentUri =
                RetailContract.PurchaseRequestsList.contentUri

            "my_purchase_request_approvals" -> mContentUri =
                RetailContract.PurchaseRequestsApproval.contentUri

            "inventory_counting" -> mContentUri = RetailContract.InventoryCounting.contentUri
            "cash_management" -> this.mContentUri =
                RetailContract.CashTransactions.contentUri

            "shipment" -> mContentUri = RetailContract.Shipment.contentUri
            "putaways" -> mContentUri = RetailContract.Putaways.contentUri
            "assembly" -> mContentUri = RetailContract.Assembly.contentUri
            "tax_exemption" -> mContentUri = RetailContract.TaxExemption2.contentUri
            "custom_modules_records" -> mContentUri =
                RetailContract.CustomModuleRecordList.contentUri
        }
    }

    /**
     * True when at least one id is selected. getAllListItemIdsFromDb uses this as its guard.
     */
    override fun isSelectedIDsNotEmpty(): Boolean {
        return StringUtils.hasItems(selectedIDs)
    }

    /**
     * Queries only the id column, with the list's own selection and order, and only when something
     * is already selected. The QUERY_LIST_ITEM_IDS token makes onQueryComplete merge every
     * returned id into selectedIDs.
     */
    override fun getAllListItemIdsFromDb() {
        if (isSelectedIDsNotEmpty()) {
            mAsyncHandler?.startAsyncQuery(
                mContentUri,
                arrayOf(mProjection),
                mSelection,
                mSelectionArgs,
                mOrderBy,
                QUERY_LIST_ITEM_IDS
            )
        }
    }

    /**
     * Uploads every attachment that has a local path, using request 353. Uploads from the bills
     * list go to the uploaded_bills module with entity_type=bill. If no attachment has a path,
     * nothing is sent: the view refreshes and an empty_documents warning is tracked.
     */
    override fun uploadDocumentToCloud(attachmentList: ArrayList<AttachmentDetails>) {
        val uploadMap = HashMap<String, Any?>()
        val docPaths = ArrayList<String?>()
        for (details in attachmentList) {
            if (!TextUtils.isEmpty(details.fileLocalPath)) {
                docPaths.add(details.fileLocalPath)
            }
        }
        if (docPaths.size > 0) {
            uploadMap.put("docPath", docPaths)
            uploadMap.put("keyToUploadDocument", "document")
            val uploadEntity = if (entity == "bills") "uploaded_bills" else entity
            val additionalParams: String
            if (uploadEntity == "uploaded_bills") {
                uploadMap.put("entity", "uploaded_bills")
                additionalParams = "&formatneeded=true&entity_type=bill"
            } else {
                additionalParams = "&formatneeded=true"
            }
            val controller = mAPIRequestController
            if (controller != null) {
                ApiRequestHelper.sendPostRequest(
                    controller,
                    353,
                    null,
                    additionalParams,
                    null,
                    null,
                    null,
                    uploadMap,
                    APIUtil.getModulePath(uploadEntity),
                    314
                )
            }
            if (entity == "bills") {
                mView?.setEmptyVisible(true)
            } else {
                mView?.setSwipeEnabled(true)
            }
            // This keeps the following query completion from hiding the loading state until
            // notifySuccessResponse sets the flag back to true.
            canHideProgressBar = false
            return
        }
        mView?.refreshList()
        val trackingMap = HashMap<String, Any?>()
        trackingMap.put("source", "list")
        trackingMap.put("module", entity)
        TrackingUtils.trackEventWithProperties("empty_documents", "warning", trackingMap)
    }

    /**
     * Works the same way as uploadDocumentToCloud but always posts to the receipt_inbox module
     * with entity_type=expense. The 353 success handler then reloads the receipt inbox.
     */
    override fun uploadReceiptInboxDocument(attachmentList: ArrayList<AttachmentDetails>) {
        val uploadMap = HashMap<String, Any?>()
        val docPaths = ArrayList<String?>()
        for (details in attachmentList) {
            if (!TextUtils.isEmpty(details.fileLocalPath)) {
                docPaths.add(details.fileLocalPath)
            }
        }
        if (!docPaths.isEmpty()) {
            uploadMap.put("docPath", docPaths)
            uploadMap.put("keyToUploadDocument", "document")
            uploadMap.put("entity", "receipt_inbox")
            ApiRequestHelper.sendPostRequest(
                mAPIRequestController,
                353,
                null,
                "&formatneeded=true&entity_type=expense&folder_id=&entity_id=",
                null,
                null,
                null,
                uploadMap,
                APIUtil.getModulePath("receipt_inbox"),
                314
            )
            mView?.setEmptyVisible(true)
            canHideProgressBar = false
            return
        }
        mView?.refreshList()
        val trackingMap = HashMap<String, Any?>()
        trackingMap.put("source", "list")
        trackingMap.put("module", entity)
        TrackingUtils.trackEventWithProperties("empty_documents", "warning", trackingMap)
    }

    /**
     * Applies the outcome of a bulk submit or approve to the cached invoice rows, then re-reads
     * the list. The selection args are the company id followed by the successful ids, for example
     * [companyId, "a", "b"] for "IN (?,?)". Nothing happens when no id succeeded or when there is
     * no company id.
     */
    override fun applyMultiSelectApprovalResult(
        action: String,
        successfulIds: ArrayList<String>
    ) {
        if (successfulIds.isNotEmpty()) {
            val selectedFilter = mView?.getFilterPair()?.second ?: mFilterCriteria
            val companyId = DensityUtils.getCompanyId()
            if (companyId != null) {
                val placeholders = successfulIds.joinToString(",") { "?" }
                val selection = "companyID=? AND transaction_id IN ($placeholders)"
                val selectionArgs = arrayOf(companyId) + successfulIds.toTypedArray()

                if (selectedFilter == "Status.All") {
                    // Under the "All" filter the rows stay in the list with their new status
                    val newStatus = if (action == "submit") "pending_approval" else "approved"
                    val values = ContentValues().apply {
                        put("status", newStatus)
                        put("status_formatted", mView?.formatTitle(newStatus))
                    }
                    mDataBaseAccessor.update(RetailContract.Invoice.contentUri, values, selection, selectionArgs)
                } else {
                    // Under any filter other than "Status.All", the affected rows are deleted from
                    // the cached invoices instead of updated.
                    mDataBaseAccessor.clearTable(RetailContract.Invoice.contentUri, selection, selectionArgs)
                }

                startAsyncQuery()
            }
        }
    }

    /**
     * When the stock counting feature is unsupported, the count banner counts as already shown.
     * Once the banner counts as shown, the list guide is marked shown and tracked.
     */
    override fun checkAndUpdateToolTipPreference(isStockCountingFeatureSupported: Boolean) {
        val isCountBannerTooltipShown = if (isStockCountingFeatureSupported) isCountBannerToolTipShown() else true

        if (isCountBannerTooltipShown) {
            mUserPrefs.putPreferenceValue("is_list_guide_tooltip_shown", true)
            TrackingUtils.trackEvent("list_tooltips_shown", "tooltips")
        }
    }

    companion object {
        /**
         * Tokens that tell onQueryComplete which query produced a cursor: the full list rows or
         * only the ids for multi-select.
         */
        private const val QUERY_LIST_ITEMS: Int = 1
        private const val QUERY_LIST_ITEM_IDS: Int = 2

        // Maps a list entity to the API request code used to fetch its list
        @JvmStatic
        fun getApiConstantForEntity(entity: String?): Int? {
            // A null entity, or one not listed, returns null, and getDataFromCloud then only
            // tracks a warning. The my and all purchase request lists share code 2001, and
            // notifySuccessResponse handles 2001 and 2000 alike.
            if (entity != null) when (entity) {
                "customers" -> return 2
                "items" -> return 1
                "vendors" -> return 95
                "organization" -> return 51
                "invoices" -> return 4
                "sales_receipt" -> return 54
                "eway_bills" -> return 522
                "uploaded_bills" -> return 424
                "salesorder" -> return 250
                "purchase_order" -> return 221
                "estimates" -> return 3
                "expenses" -> return 5
                "projects" -> return 59
                "time_entries" -> return 64
                "users" -> return 151
                "currency" -> return 8
                "all_files" -> return 348
                "inbox" -> return 346
                "bills" -> return 90
                "receipt_inbox" -> return 382
                "payments_received" -> return 337
                "payments_made" -> return 430
                "tax" -> return 9
                "announcements" -> return 197
                "notifications" -> return 254
                "tax_exemption" -> return 616
                "tax_authority" -> return 510
                "delivery_challan" -> return 418
                "recurring_invoices" -> return 313

                "retainer_invoices" -> return 361
                "sales_return" -> return 599
                "manual_journals" -> return 355
                "payment_links" -> return 496
                "vendor_credits" -> return 470
                "purchase_receives" -> return 603

                "folders" -> return 350
                "item_groups" -> return 575
                "composite_items" -> return 547
                "subscription" -> return 627
                "folder_files" -> return 351
                "moveorders" -> return 34
                "picklist" -> return 594
                "credit_notes" -> return 277
                "packages" -> return 587
                "product" -> return 630

                "my_purchase_requests" -> return 2001
                "all_purchase_requests" -> return 2001
                "my_purchase_request_approvals" -> return 2000
                "inventory_counting" -> return 645
                "cash_management" -> return 697
                "shipment" -> return 654
                "assembly" -> return 548
                "custom_modules_records" -> return 667
                "putaways" -> return 11
            }
            return null
        }
    }
}
