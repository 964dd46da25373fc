package item.data.repo

import android.database.Cursor
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.provider.ZInvoiceDatabaseHelper
import com.zoho.invoice.util.RetailSyncPreferences
import com.zoho.invoice.util.StringUtils

import com.zoho.invoice.model.items.dorveDex.SerialNumbers
import common.data.repo.PageOutcome
import database.DatabaseAccessor
import item.data.model.ItemListDetails

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class RetailItemLocalDataStore @Inject constructor(
    val databaseAccessor: DatabaseAccessor,
    val sharedPreferences: SharedPreferences,
    val batchHelper: ItemRepository,
    val syncPrefs: RetailSyncPreferences,
) {

    // Column names from the retail_items table — built once, reused across mergeCursorRows calls
    val columnNames: Array<String>

    /**
     * Reads only the column names of retail_items; LIMIT 0 returns no rows. This opens a readable
     * database when the repository is constructed.
     */
    init {
        val db = ZInvoiceDatabaseHelper(databaseAccessor.mContext).readableDatabase
        val cursor = db.rawQuery("SELECT * FROM retail_items LIMIT 0", null)
        // Row arrays are sized and indexed by this order, so cursors given to copyRowValues must
        // list columns in the same order.
        columnNames = cursor.columnNames
        cursor.close()
        db.close()
    }

    // ──────────── Shared Cursor Helpers ────────────

    /** A page (500 rows) of active items matching [selection], sorted by name; page -1 gives all. */
    fun queryItemsPage(selection: String?, args: ArrayList<String>, page: Int): Cursor =
        queryItemsPage(this, selection, args, page)

    /**
     * The item list for a search: the plain page without search text, else the merged results of
     * the name, code, serial and batch searches, with the item itself when the search picks
     * exactly one.
     */
    suspend fun getItemListCursor(
        searchText: String?,
        pageNumber: Int,
        isBarcodeScan: Boolean,
        embeddedBarcodeData: HashMap<String, String>?
    ): Pair<Cursor?, ItemListDetails?> = getItemListCursorBody(embeddedBarcodeData, pageNumber, searchText, isBarcodeScan)

    /**
     * Stores a page of an item's fetched serial numbers: transacted-out ones leave the store,
     * available ones are added. Returns whether the page was empty and whether more pages follow.
     */
    suspend fun saveSerialNumbers(responseBody: String, transactionType: String?, itemId: String?): PageOutcome {
        val page = BaseAppDelegate.gson.fromJson(responseBody, SerialNumbers::class.java)
        val serials = page.serial_numbers?.filter { itemId == null || it.item_id == itemId }
        if (transactionType == "get_transacted_out_serial_numbers") {
            deleteSerialNumbersByIds(serials?.mapNotNull { it.serial_number_id })
        } else {
            persistSerialNumbers(serials?.let { ArrayList(it) }, false)
        }
        val isEmpty = page.serial_numbers.isNullOrEmpty()
        return PageOutcome(isEmpty, !isEmpty && page.page_context?.has_more_page == true)
    }

    /**
     * Builds the standard active-items WHERE clause and args.
     */
    fun buildActiveFilter(table: String?): Pair<String, ArrayList<String>> {
        // The values bound for can_be_sold and status, in that order.
        val getActive = arrayListOf("1", "active")
        val orgId = databaseAccessor.mOrgID
        val selection = if (table != null)
            "${table}.companyID=? AND ${table}.can_be_sold=? AND ${table}.status=?"
        else
            "companyID=? AND can_be_sold=? AND status=?"
        // Order must match the three placeholders: companyID, can_be_sold, status.
        val args = arrayListOf(orgId, getActive[0], getActive[1])
        return Pair(selection, args)
    }

    companion object {
        /** Runs the items cursor query sorted by name, paged by 500 rows when [page] is not negative. */
        fun queryItemsPage(
            batchHelper: RetailItemLocalDataStore, selection: String?, args: ArrayList<String>, page: Int,
        ): Cursor {
            // Pages count from 1. Page 1 gives offset 0 and page 3 gives offset 1000. A negative
            // page returns every row unpaged.
            val sortOrder = if (page >= 0)
                "item_name COLLATE NOCASE ASC LIMIT 500 OFFSET ${(page - 1) * 500}"
            else
                "item_name COLLATE NOCASE ASC"
            // The resolver gives null only when the items provider is missing.
            return checkNotNull(batchHelper.databaseAccessor.getRows(
                RetailContract.RetailItems.contentUri, null,
                selection, args.toTypedArray(), sortOrder,
            ))
        }

        // ──────────── Batch JSON Builder ────────────

        fun buildBatchObject(c: Cursor, batchHelper: RetailItemLocalDataStore): JSONObject {
            return JSONObject().apply {
                // Null string columns become "" in the JSON. getColumnIndexOrThrow throws if the
                // cursor lacks the column.
                put("batch_id", c.getString(c.getColumnIndexOrThrow("batch_id")) ?: "")
                put("batch_in_id", c.getString(c.getColumnIndexOrThrow("batch_in_id")) ?: "")
                put("batch_number", c.getString(c.getColumnIndexOrThrow("batch_number")) ?: "")
                put("manufactured_date", c.getString(c.getColumnIndexOrThrow("manufactured_date")) ?: "")
                put("expiry_date", c.getString(c.getColumnIndexOrThrow("expiry_date")) ?: "")
                put("balance_quantity", c.getDouble(c.getColumnIndexOrThrow("balance_quantity")))
                putRateFields(this, c)
            }
        }

        // ──────────── Shared Cursor-to-List Mapper ────────────

        /**
         * Maps a cursor row to an Object[] array.
         */
        fun copyRowValues(c: Cursor, h: RetailItemLocalDataStore, r: Array<Any?>) {
            // Copies by position, for every index of h.columnNames, so the cursor needs at least
            // that many columns. NULL columns fall to getString and stay null.
            for (colIdx in h.columnNames.indices) {
                r[colIdx] = when (c.getType(colIdx)) {
                    Cursor.FIELD_TYPE_INTEGER -> c.getLong(colIdx)
                    Cursor.FIELD_TYPE_FLOAT -> c.getDouble(colIdx)
                    Cursor.FIELD_TYPE_STRING -> c.getString(colIdx)
                    Cursor.FIELD_TYPE_BLOB -> c.getBlob(colIdx)
                    else -> c.getString(colIdx)
                }
            }
        }

        /**
         * Merges items from a cursor into an existing list, deduplicating by the key column.
         *
         * @param items   keys of the rows already merged
         * @param initialItems rows merged so far; new rows are appended here
         * @param h       repository whose column names size each copied row
         * @param columnIndex cached index of the key column
         * @param serialNumberColumn cached index of the serial number column in a row
         * @param priceListIDColumn cached index of the batch info column in a row
         * @param columnNames cached column names
         * @param c       cursor with active items
         * @param flags   0x100 skips serial_number aggregation, 0x200 skips batch info aggregation
         */
        fun mergeCursorRows(
            items: ArrayList<String>,
            initialItems: ArrayList<Array<Any?>>,
            h: RetailItemLocalDataStore,
            columnIndex: Lazy<Number>,
            serialNumberColumn: Lazy<Number>,
            priceListIDColumn: Lazy<Number>,
            columnNames: Lazy<Array<String>>,
            c: Cursor?,
            flags: Int,
        ) {
            // A clear bit means the column is rebuilt. With flags 0x300, both columns keep the
            // values copied from the row.
            val updateSerialNumber = flags and 0x100 == 0
            val updateBatchInfo = flags and 0x200 == 0

            // A null or empty cursor leaves both lists unchanged.
            if (c != null && c.count > 0 && c.moveToFirst()) {
                do {
                    val itemId = c.getString(columnIndex.value.toInt())
                    // items and initialItems grow together, so each key appears once in
                    // initialItems. Lookup is a linear scan.
                    if (!items.contains(itemId)) {
                        items.add(itemId)
                        val rowValues = arrayOfNulls<Any>(columnNames.value.size)
                        copyRowValues(c, h, rowValues)
                        if (updateSerialNumber) rowValues[serialNumberColumn.value.toInt()] =
                            c.getString(c.getColumnIndexOrThrow("serial_number"))?.trim()
                        // The first row of an item starts a one-element JSON array of its batch.
                        if (updateBatchInfo) rowValues[priceListIDColumn.value.toInt()] =
                            JSONArray().put(buildBatchObject(c, h)).toString()
                        initialItems.add(rowValues)
                    } else {
                        if (updateSerialNumber) {
                            // Later rows for the same key fold into the row already kept. Only the
                            // serial-number and batch columns change.
                            val existItemValues = initialItems.firstOrNull { it[columnIndex.value.toInt()] == itemId }
                            if (existItemValues != null) {
                                existItemValues[serialNumberColumn.value.toInt()] = joinValues(
                                    existItemValues[serialNumberColumn.value.toInt()] as? String,
                                    c.getString(c.getColumnIndexOrThrow("serial_number"))?.trim(),
                                )
                            }
                        }
                        if (updateBatchInfo) {
                            val existItemValues = initialItems.firstOrNull { it[columnIndex.value.toInt()] == itemId }
                            if (existItemValues != null) {
                                existItemValues[priceListIDColumn.value.toInt()] = appendBatchJson(
                                    buildBatchObject(c, h),
                                    existItemValues[priceListIDColumn.value.toInt()] as? String,
                                )
                            }
                        }
                    }
                } while (c.moveToNext())
            }
        }

        /**
         * ("S1", "S2") gives "S1,S2". (null, "S2") and ("  ", "S2") give "S2". (null, null) gives
         * "".
         */
        fun joinValues(existing: String?, new: String?): String {
            return if (!existing.isNullOrBlank()) (if (new == null) existing else "$existing,$new") else (new ?: "")
        }

        /** Appends [newBatchObj] to the JSON array in [existingJson], starting a new array when it is empty or invalid. */
        fun appendBatchJson(newBatchObj: JSONObject, existingJson: String?): String {
            // Unparseable JSON is reported as a non-fatal when tracking is on. It is then replaced
            // by a new array, so earlier entries are dropped.
            val arr = try {
                if (StringUtils.isNotEmpty(existingJson)) JSONArray(existingJson) else JSONArray()
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
                JSONArray()
            }
            arr.put(newBatchObj)
            return arr.toString()
        }

        fun putRateFields(jsonObject: JSONObject, c: Cursor) {
            val columns = listOf(
                "batch_sales_rate",
                "batch_sales_rate_formatted",
                "batch_label_rate",
                "batch_label_rate_formatted",
            )
            for (col in columns) {
                val idx = c.getColumnIndexOrThrow(col)
                // Null rate columns are left out of the object instead of being written as JSON
                // null.
                val value = if (c.isNull(idx)) null else c.getString(idx)
                if (value != null) jsonObject.put(col, value)
            }
        }
    }
}
