package database

import android.content.Context
import android.database.Cursor
import android.net.Uri
import tormetor.model.CashTransaction
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.provider.RetailContract
import app.constants.AppConstants

class DatabaseAccessor(override val mContext: Context) : CommonDatabaseAccessor {
    /**
     * This is read on every access, so each query uses the current org. It is empty when no app
     * instance exists.
     */
    override val mOrgID: String
        get() = BaseAppDelegate.instance?.organizationId.orEmpty()

    override fun getObjectArrayFromDB(
        entity: String,
        selection: String,
        selectionArgs: Array<out String>,
        projections: Array<String>?,
        orderBy: String,
        additionalArgValue: String?,
        dataHash: HashMap<String, Any>?
    ): ArrayList<*>? {
        var listObj: ArrayList<Any>? = null
        var fetchedCursor: Cursor? = null
        when (entity) {
            "serial_numbers" -> {
                // Missing or non-string values become empty. An empty query turns into LIKE '%%',
                // which matches every serial number of the item.
                val itemId = dataHash?.get("item_id") as? String ?: ""
                val query = dataHash?.get(AppConstants.searchQueryKey) as? String ?: ""
                // The query text goes inside the pattern as is, so % and _ typed by the user act
                // as wildcards.
                fetchedCursor = getRows(
                    RetailContract.InventorySerial.contentUri,
                    null,
                    "companyID=? AND item_id=? AND serial_number LIKE ?",
                    arrayOf(mOrgID, itemId, "%$query%"),
                    null
                )
                if (fetchedCursor != null) {
                    // The list is sized to the row count. Rows are read in cursor order.
                    listObj = ArrayList(fetchedCursor.count)
                    while (fetchedCursor.moveToNext()) {
                        listObj?.add(SerialNumberDetails(fetchedCursor))
                    }
                }
            }
            "batches" -> {
                val itemId = dataHash?.get("item_id") as? String ?: ""
                val query = dataHash?.get(AppConstants.searchQueryKey) as? String ?: ""
                fetchedCursor = getRows(
                    RetailContract.InventoryBatch.contentUri,
                    null,
                    "companyID=? AND item_id=?  AND batch_number LIKE ?",
                    arrayOf(mOrgID, itemId, "%$query%"),
                    null
                )
                listObj = if (fetchedCursor != null) {
                    ArrayList<Any>(fetchedCursor.count).apply {
                        while (fetchedCursor.moveToNext()) {
                            add(BatchDetails(fetchedCursor, false))
                        }
                    }
                } else
                    null
            }
            else -> {
                // Other entities are handed over whole. Returning here skips the close below,
                // which covers only cursors opened in this method.
                return super.getObjectArrayFromDB(
                    entity,
                    selection,
                    selectionArgs,
                    projections,
                    orderBy,
                    additionalArgValue,
                    dataHash
                )
            }
        }
        // This runs for both handled entities. When the cursor is null, the result stays null
        // rather than empty.
        fetchedCursor?.close()
        return listObj
    }
    override fun updateRowsInDB(
        transaction: Any,
        module: String,
        uri: Uri?,
        entityID: String?,
        source: String?,
        dataHash: HashMap<String, Any>?
    ): Boolean {
        when (module) {
            "cash_management" -> {
                // The cast is unchecked, so any other transaction type throws ClassCastException.
                val cashTransaction = transaction as CashTransaction
                update(
                    RetailContract.CashTransactions.contentUri,
                    RecordValuesMapper.cashTransactionValues(cashTransaction, mOrgID),
                    "companyID=? AND cash_transaction_id=?",
                    arrayOf(mOrgID, cashTransaction.cashTransactionId.orEmpty())
                )
                // Returns true whatever number of rows the update changed.
                return true
            }
            else -> return super.updateRowsInDB(transaction, module, uri, entityID, source, dataHash)
        }
    }
}
