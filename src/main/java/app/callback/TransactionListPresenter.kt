/*
 * Loads a paged list of recurring invoices, invoices, customers or items. getDataFromCloud sends a
 * list request for the current entity type, and a successful response starts a local query whose
 * cursor goes to the view. entityType and sortDetails are read from the bundle once, at
 * construction. Pagination state is kept in the database accessor under the per-entity key from
 * getTaxExceptionKey.
 */
package app.callback

import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.modules.common.details.transactionList.SortDetailsCompat
import com.zoho.invoice.modules.common.list.ListCursorAdapter
import com.zoho.invoice.modules.common.list.ListSortDetails
import database.DatabaseAccessor
import java.io.UnsupportedEncodingException

class TransactionListPresenter(
    bundle: Bundle?,
    databaseAccessor: DatabaseAccessor,
    apiRequestController: ZIApiController,
    sharedPreference: SharedPreferences,
    asyncQueryHandler: AsyncQueryHandler,
) : BasePresenter<LoadListener?>(),
    AsyncQueryHandler.QueryListener,
    ListCursorAdapter.HasMorePageListener,
    ApiResponseListener {

    val queryHandler: AsyncQueryHandler?
    val sortDetails: ListSortDetails?

    var entityType: String = "recurring_invoices"

    /**
     * Each value is built on first use from a thunk of kind 0, and notifySuccessResponse casts
     * them to Uri and String. This gives selection "companyID=?" and sort order "offset_value
     * ASC;".
     */
    val contentUri by lazy(ValueThunk(this, 0))
    val selection by lazy(ActionThunk(this, 0))
    val sortOrder by lazy(ResultThunk(this, 0))

    init {
        this.queryHandler = asyncQueryHandler
        bundle?.let {
            // A missing or blank "entity" keeps the recurring_invoices default.
            entityType = it.getString("entity", "")
                .ifBlank { "recurring_invoices" }
        }
        // API 33 and above read sort details through SortDetailsCompat; older versions read the
        // serialized value under the key list_sort_detials, and a value of the wrong type gives
        // null.
        sortDetails = if (bundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SortDetailsCompat.readSortDetails(bundle) as ListSortDetails?
            } else {
                bundle.getSerializable("list_sort_detials") as? ListSortDetails
            }
        } else {
            null
        }
        mAPIRequestController = apiRequestController
        mSharedPreference = sharedPreference
        mDataBaseAccessor = databaseAccessor
        // Registering here sends query results to onQueryComplete and network results to
        // notifySuccessResponse or notifyErrorResponse.
        asyncQueryHandler.setQueryListener(this)
        mAPIRequestController.setNetworkCallback(this)
    }

    fun getDataFromCloud(isLoadMore: Boolean) {
        val entity = entityType
        val chunkMap = HashMap<String, String?>()

        try {
            // A fresh load starts at page 1; a load-more asks the accessor for the stored page
            // under this entity's key.
            mAPIRequestController.setPAGE_NUMBER(
                if (isLoadMore) {
                    mDataBaseAccessor.getLoadMorePage(
                        getTaxExceptionKey(),
                    )
                } else {
                    1
                },
            )

            // Recurring invoices are requested without sort_column and sort_order.
            if (entity != "recurring_invoices") {
                chunkMap["sort_column"] = sortDetails?.sortColumn
                chunkMap["sort_order"] = sortDetails?.sortOrder
            }

            val extraParams = "&formatneeded=true"
            // Each entity picks its own request code; recurring_invoices and any unknown type use
            // 314.
            val urlPath = when (entity) {
                "invoices" -> {
                    693
                }

                "customers" -> {
                    315
                }

                "items" -> {
                    316
                }

                else -> {
                    314
                }
            }

            mAPIRequestController.sendListGETRequest(
                urlPath,
                extraParams,
                chunkMap,
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    override fun hasMorePage(): Boolean {
        return mDataBaseAccessor.hasMorePage(getTaxExceptionKey())
    }

    override fun notifyErrorResponse(
        requestCode: Int?,
        response: Any?,
        reqTag: String,
    ) {
        // The response must be a ResponseHolder or the cast throws; the view gets onLoading before
        // handleNetworkError with the error code and message.
        val responseHolder = response as ResponseHolder
        mView?.onLoading()
        mView?.handleNetworkError(
            responseHolder
                .errorCode,
            responseHolder.message,
        )
    }

    override fun notifySuccessResponse(
        requestCode: Int?,
        response: Any?,
    ) {
        // The response body is not read. Rows are read back from the local store, and the single
        // selection argument is the zuid, or an empty string when no delegate instance exists.
        queryHandler?.startAsyncQuery(
            contentUri as Uri,
            null,
            selection as String,
            arrayOf(BaseAppDelegate.instance?.zuid ?: ""),
            sortOrder as String,
        )
    }

    override fun onQueryComplete(
        token: Int,
        cookie: Any?,
        cursor: Cursor?,
    ) {
        // A null or empty cursor asks the view to retry; onLoading is called in both cases.
        if (cursor != null && cursor.count > 0) {
            mView?.onCursorLoaded(cursor)
        } else {
            mView?.onRetry()
        }
        mView?.onLoading()
    }

    fun getTaxExceptionKey(): String {
        // An unknown entity type shares the recurring invoice key.
        when (entityType) {
            "recurring_invoices" -> return "recurring_invoice_tax_exception"
            "invoices" -> return "invoice_tax_exception"
            "items" -> return "item_tax_exception"
            "customers" -> return "customers_tax_exception"
            else -> return "recurring_invoice_tax_exception"
        }
    }
}
