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
import android.content.ContentProviderOperation
import payments.data.model.DenominationDetail
import payments.denomination.DenominationsResponse

class DatabaseAccessor(override val mContext: Context) : CommonDatabaseAccessor {
    /**
     * This is read on every access, so each query uses the current org. It is empty when no app
     * instance exists.
     */
    override val mOrgID: String
        get() = BaseAppDelegate.instance?.organizationId.orEmpty()

    override fun getObjectArrayFromDB(
        filterName: String,
        selection: String?,
        selectionArgs: Array<out String?>?,
        projection: Array<String>?,
        orderBy: String?,
        entityID: String?,
        dataHash: HashMap<String, *>?
    ): ArrayList<*>? {
        var listObj: ArrayList<Any>? = null
        var fetchedCursor: Cursor? = null
        when (filterName) {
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
                    filterName,
                    selection,
                    selectionArgs,
                    projection,
                    orderBy,
                    entityID,
                    dataHash
                )
            }
        }
        // This runs for both handled entities. When the cursor is null, the result stays null
        // rather than empty.
        fetchedCursor?.close()
        return listObj
    }
    /**
     * Keeps the cash denominations of the answer for the current organization, each as a new row
     * (label, value, order, status, currency); a list without denominations writes nothing.
     */
    fun insertDenominationList(response: DenominationsResponse) {
        val ops = ArrayList<ContentProviderOperation>()
        response.denominations?.forEach {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.RetailDenomination.contentUri)
                    .withValue("companyID", mOrgID)
                    .withValue("denomination_id", it.denomination_id)
                    .withValue("label", it.label)
                    .withValue("value", it.value)
                    .withValue("order_number", it.order)
                    .withValue("status", it.status)
                    .withValue("currency_id", it.currencyId)
                    .build()
            )
        }
        if (ops.isNotEmpty()) {
            mContext.contentResolver.applyBatch(RetailContract.authorityUri.authority!!, ops)
        }
    }

    /** The active cash denominations of a currency for the current organization, in their order. */
    fun getDenominationList(currencyId: String?): ArrayList<DenominationDetail> {
        val list = ArrayList<DenominationDetail>()
        getRows(
            RetailContract.RetailDenomination.contentUri, null,
            "companyID=? AND status=? AND currency_id=?",
            arrayOf(mOrgID, "active", currencyId.orEmpty()),
            "order_number"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                list.add(DenominationDetail(cursor))
            }
        }
        return list
    }

    /**
     * Empties the data the POS keeps for the organization (customers and their contact persons,
     * cash denominations, payment tenders, cash transaction reasons).
     */
    fun clearRetailOrgScopedData() {
        listOf(
            RetailContract.RetailCustomer2.contentUri,
            RetailContract.RetailContactPerson.contentUri,
            RetailContract.RetailDenomination.contentUri,
            RetailContract.RetailPaymentTender.contentUri,
            RetailContract.CashTransactionReasons.contentUri,
        ).forEach { clearTable(it) }
    }

    /** Empties the stock the POS keeps for the location: items, their batches and serial numbers. */
    fun clearRetailLocationScopedData() {
        listOf(
            RetailContract.RetailItems.contentUri,
            RetailContract.InventoryBatch.contentUri,
            RetailContract.InventorySerial.contentUri,
        ).forEach { clearTable(it) }
    }

    /** Empties what the POS keeps for the register: its cash transactions. */
    fun clearRetailRegisterScopedData() {
        clearTable(RetailContract.CashTransactions.contentUri)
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
