/*
 * Handles API responses for url type 697 by parsing a page of cash transactions and inserting them
 * into the content provider in one batch, each row tagged with a running offset. It then records
 * the page context under "cash_management". Every other url type goes to the interface's default
 * handleResponse.
 */
package app.transaction

import android.content.ContentProviderOperation
import android.content.Context
import tormetor.model.CashTransactionPage
import com.zoho.invoice.clientapi.core.CommonAPIResponseHandler
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.provider.RetailContract
import database.DatabaseAccessor
import database.RecordValuesMapper
import java.util.ArrayList
import java.util.HashMap

object TransactionListResponseHandler : CommonAPIResponseHandler {

    override fun handleResponse(
        mContext: Context,
        urlType: Int,
        jsonResponse: String,
        headers: HashMap<String, Any>?,
        requestType: Int,
        companyID: String,
        databaseAccessor: DatabaseAccessor,
    ): Boolean {
        return when (urlType) {
            697 -> {
                val page = CommonAPIResponseHandler.parseJson(CashTransactionPage::class.java, jsonResponse) as CashTransactionPage
                // When the transaction list is null, nothing is inserted, but the page context
                // below is still stored.
                page.cashTransactions?.let { transactions ->
                    val pageContext = page.pageContext
                    // The first offset is per_page * (page - 1) + 1. For example, page 3 with 25
                    // per page starts at 51, so rows get 51 to 75. With no page context, numbering
                    // starts at 0.
                    var index = pageContext?.let {
                        TransactionSortHelper.pageOffset(it, it.page - 1, 1)
                    } ?: 0
                    // The table is cleared only for page 1, so later pages are appended after it.
                    // A response without a page context never clears the table.
                    if (page.pageContext?.page == 1) {
                        databaseAccessor.clearTable(RetailContract.CashTransactions.contentUri)
                    }
                    val operations = ArrayList<ContentProviderOperation>()
                    transactions.forEach { transaction ->
                        val builder: ContentProviderOperation.Builder =
                            ContentProviderOperation.newInsert(RetailContract.CashTransactions.contentUri)
                        builder.withValues(RecordValuesMapper.cashTransactionValues(transaction, companyID))
                        // Post-increment gives this row the current offset and moves the counter
                        // on for the next one.
                        builder.withValue("offset_value", index++)
                        operations.add(builder.build())
                    }
                    // All inserts for the page are applied together as a single batch.
                    CommonPersistHelper.applyBatchOperations(mContext.contentResolver, operations)
                }
                page.pageContext?.let {
                    CommonPersistHelper.insertPageContext(
                        it,
                        companyID,
                        "cash_management",
                        mContext.contentResolver,
                        null,
                    )
                }
                // Reports the response as handled even when it carried no transactions.
                true
            }
            else -> {
                super.handleResponse(mContext, urlType, jsonResponse, headers, requestType, companyID, databaseAccessor)
            }
        }
    }
}
