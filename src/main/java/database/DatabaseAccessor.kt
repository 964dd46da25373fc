package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import tormetor.model.CashTransaction
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.organization.meta.FunctionParamItem
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.provider.RetailContract
import app.constants.AppConstants
import android.content.ContentProviderOperation
import payments.data.model.DenominationDetail
import payments.denomination.DenominationsResponse
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType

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
            "customButtonFunctionParams" -> {
                // The parameters stored for the custom button entityID, in the order the function
                // takes them.
                fetchedCursor = getRows(
                    RetailContract.CbFunctionDetails.contentUri,
                    null,
                    "companyID=? AND custom_button_id=?",
                    arrayOf(mOrgID, entityID.orEmpty()),
                    "param_order"
                )
                listObj = if (fetchedCursor != null) {
                    ArrayList<Any>(fetchedCursor.count).apply {
                        while (fetchedCursor.moveToNext()) {
                            add(FunctionParamItem().apply {
                                paramName = fetchedCursor.getString(fetchedCursor.getColumnIndexOrThrow("param_name"))
                                paramValue = fetchedCursor.getString(fetchedCursor.getColumnIndexOrThrow("param_value"))
                                sampleValue = fetchedCursor.getString(fetchedCursor.getColumnIndexOrThrow("sample_value"))
                                paramType = fetchedCursor.getString(fetchedCursor.getColumnIndexOrThrow("param_type"))
                                val orderIndex = fetchedCursor.getColumnIndexOrThrow("param_order")
                                paramOrder = if (fetchedCursor.isNull(orderIndex)) null else fetchedCursor.getInt(orderIndex)
                                isAdditionalParam = fetchedCursor.getInt(fetchedCursor.getColumnIndexOrThrow("is_additional_param")) == 1
                            })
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
     * The columns of a POS item row, in the order an item query returns them, then the serial numbers
     * and batches that a merged item search gathers for each row. Read from the items table once.
     */
    val allColumns: Array<String> by lazy {
        (getRows(RetailContract.RetailItems.contentUri, null, "companyID=?", arrayOf(mOrgID), null)
            ?.use { it.columnNames } ?: emptyArray()) + arrayOf("serial_numbers", "batch_details")
    }

    /** The list's page context row kept for [module] (the last page loaded), if any. */
    private fun pageContextOf(module: String?): Cursor? =
        getRows(RetailContract.Pagecontext.contentUri, arrayOf("page", "has_more_page"), "companyID=? AND module=?", arrayOf(mOrgID, module.orEmpty()), null)

    /** Whether a page of the [module] list has been loaded and kept. */
    fun checkPageContext(module: String?): Boolean = pageContextOf(module)?.use { it.moveToFirst() } ?: false

    /**
     * Whether a page context is kept for a list narrowed to a record ([selection] over company,
     * module and entity, with its [selectionArgs]), e.g. a contact's transactions of one module.
     */
    fun checkPageContextBasedOnEntityAndSubEntity(selection: String, selectionArgs: Array<String>): Boolean =
        getRows(RetailContract.Pagecontext.contentUri, arrayOf("page"), selection, selectionArgs, null)?.use { it.moveToFirst() } ?: false

    /** The page a load-more of the [module] list asks for: the one after the last page kept (1 when none). */
    fun getLoadMorePage(module: String?): Int = pageContextOf(module)?.use { if (it.moveToFirst()) it.getInt(0) + 1 else 1 } ?: 1

    /** Whether the server has more pages of the [module] list than the ones kept. */
    fun hasMorePage(module: String?): Boolean = pageContextOf(module)?.use { it.moveToFirst() && it.getInt(1) == 1 } ?: false

    /**
     * Keeps the values of the custom fields of a form being edited ([list]) in their local table:
     * "custom_fields" writes the values into the stored fields of the current organization;
     * "cf_temp_table_line_item" keeps them as the draft row of the table field [module];
     * "cm_table_values" stores them as the row [params] "row_index" of the table field [params]
     * "entity" (replacing the row of that index).
     */
    fun updateObjectArrayInDB(entity: String, list: List<CustomField>?, module: String? = null, params: HashMap<String, Any?>? = null) {
        when (entity) {
            "custom_fields" -> list?.forEach {
                update(
                    RetailContract.DatatypeCustomFields.contentUri,
                    RecordValuesMapper.customFieldValues(it),
                    "companyID=? AND customfield_id=?",
                    arrayOf(mOrgID, it.customfield_id.orEmpty())
                )
            }
            "cf_temp_table_line_item" -> {
                val rows = list.orEmpty().map {
                    ContentValues().apply {
                        put("companyID", mOrgID)
                        put("entity", module)
                        put("customfield_id", it.customfield_id)
                        put("value", it.value)
                        put("value_formatted", it.value_formatted)
                        if (it.data_type == DataType.multiselect.toString()) put("ms_value", it.convertMultiSelectValueToJson())
                        if (it.data_type == DataType.attachment.toString()) put("attachment_file_type", it.file_type)
                    }
                }
                if (rows.isNotEmpty()) mContext.contentResolver.bulkInsert(RetailContract.TempTableCustomFieldLineItems.contentUri, rows.toTypedArray())
            }
            "cm_table_values" -> PersistHelper.instance.saveCustomFields(
                ArrayList(list.orEmpty()),
                mContext,
                mOrgID,
                params?.get("entity")?.toString().orEmpty(),
                RetailContract.TableCustomFieldLineItems.contentUri,
                (params?.get("row_index") as? Number)?.toInt()
            )
        }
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
            "notifications" -> {
                // The organization's unread notification count, set to the given number (0 when
                // the notification list opens).
                update(
                    RetailContract.Organization.contentUri,
                    ContentValues().apply { put("push_notifications_count", (transaction as Number).toInt()) },
                    "companyID=?",
                    arrayOf(mOrgID)
                )
                return true
            }
            else -> return super.updateRowsInDB(transaction, module, uri, entityID, source, dataHash)
        }
    }
}
