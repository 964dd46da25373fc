/*
 * Looks up retail items from parsed barcode fields: at most one item identifier, plus an optional
 * serial and/or batch number matched through joins on inventory_serial and inventory_batch. The
 * SQL is built as text with bound arguments, added in the same order as their placeholders. Joined
 * rows are then merged by item_id into a MatrixCursor that has columnNames plus batch_details and
 * serial_numbers. Returns null when there is nothing to search for or no row matches.
 */
package item.data.repo

import android.database.MatrixCursor
import com.zoho.invoice.provider.ZInvoiceDatabaseHelper
import com.zoho.invoice.util.StringUtils
import org.json.JSONObject

internal suspend fun RetailItemLocalDataStore.performCombinedSearch(
    embeddedBarcodeData: HashMap<String, String>?,
    pageNumber: Int
): MatrixCursor? {
    // The filter is built for alias "r" so its columns refer to retail_items r, and its arguments
    // go first because its text comes first in the WHERE.
    val (activeWhere, activeArgs) = buildActiveFilter("r")

    // Build item condition from barcode data
    val itemCond = StringBuilder()
    val itemArgs = ArrayList<String>()
    val skuVal = embeddedBarcodeData?.get("SKU")
    val upcVal = embeddedBarcodeData?.get("UPC")
    val isbnVal = embeddedBarcodeData?.get("ISBN")
    val eanVal = embeddedBarcodeData?.get("EAN")
    val itemNameVal = embeddedBarcodeData?.get("ITEMNAME")
    // Only the first identifier present is used, in the order SKU, UPC, ISBN, EAN, item name; a
    // map holding both UPC and EAN matches on upc alone. Values are checked only for null, so an
    // empty string still adds a condition.
    if (skuVal != null) {
        itemCond.append("sku=?")
        itemArgs.add(skuVal)
    } else if (upcVal != null) {
        itemCond.append("upc=?")
        itemArgs.add(upcVal)
    } else if (isbnVal != null) {
        itemCond.append("isbn=?")
        itemArgs.add(isbnVal)
    } else if (eanVal != null) {
        itemCond.append("ean=?")
        itemArgs.add(eanVal)
    } else if (itemNameVal != null) {
        itemCond.append("item_name=?")
        itemArgs.add(itemNameVal)
    }

    // Build tracking value condition
    val trackCond = StringBuilder()
    val trackArgs = ArrayList<String>()
    var searchSerial = false
    var searchBatch = false
    val serialVal = embeddedBarcodeData?.get("SERIAL")
    val batchVal = embeddedBarcodeData?.get("BATCH")
    // Unlike the identifiers, serial and batch are skipped when empty, and both may apply, joined
    // with OR.
    if (StringUtils.isNotEmpty(serialVal)) {
        searchSerial = true
        trackCond.append("s.serial_number=?")
        trackArgs.add(serialVal!!)
    }
    if (StringUtils.isNotEmpty(batchVal)) {
        searchBatch = true
        if (trackCond.isNotEmpty()) trackCond.append(" OR ")
        trackCond.append("b.batch_number=?")
        trackArgs.add(batchVal!!)
    }

    // With nothing to match, the method returns null rather than every active item.
    if (itemCond.isEmpty() && trackCond.isEmpty()) return null
    if (trackCond.isNotEmpty() && !searchSerial && !searchBatch) return null

    val query = StringBuilder("SELECT r.*")
    if (searchSerial) query.append(", s.serial_number")
    if (searchBatch) query.append(", b.batch_id, b.batch_in_id, b.batch_number, b.manufactured_date, b.expiry_date, b.balance_quantity, b.batch_sales_rate, b.batch_sales_rate_formatted, b.batch_label_rate, b.batch_label_rate_formatted")
    query.append(" FROM retail_items r")

    // Arguments must follow placeholder order: active filter, then item, then tracking, which is
    // added only after its text on the next lines.
    val joinArgs = ArrayList<String>()
    joinArgs.addAll(activeArgs)
    joinArgs.addAll(itemArgs)

    // These are inner joins, so items with no serial or batch row drop out, and with both joins
    // each item repeats once per serial and batch pair.
    if (searchSerial) query.append(" JOIN inventory_serial s ON r.item_id = s.item_id")
    if (searchBatch) query.append(" JOIN inventory_batch b ON r.item_id = b.item_id")

    query.append(" WHERE $activeWhere")
    if (itemCond.isNotEmpty()) query.append(" AND $itemCond")
    if (trackCond.isNotEmpty()) {
        // The parentheses keep the OR inside the ANDed conditions.
        query.append(" AND ($trackCond)")
        joinArgs.addAll(trackArgs)
    }

    // For example, page 3 gives offset 1000, rows 1001 to 1500; a negative page returns every row,
    // sorted but unpaged.
    if (pageNumber >= 0) {
        val offset = (pageNumber - 1) * 500
        query.append(" ORDER BY item_name COLLATE NOCASE ASC")
        query.append(" LIMIT 500 OFFSET $offset")
    } else {
        query.append(" ORDER BY item_name COLLATE NOCASE ASC")
    }

    val dbHelper = ZInvoiceDatabaseHelper(databaseAccessor.mContext)
    val db = dbHelper.readableDatabase
    val sc = db.rawQuery(query.toString(), joinArgs.toTypedArray())
    // An empty result closes the cursor, so callers get null both for no search and for no match.
    if (sc.count == 0) {
        sc.close()
        return null
    }
    // Extract unique items into MatrixCursor with batch & serial details
    val extraCols = arrayOf("batch_details", "serial_numbers")
    val batchBlock: Array<out String?> = columnNames + extraCols
    val matrixCursor = MatrixCursor(batchBlock)
    // Keyed by item_id, so joined duplicates merge into one row, and insertion order keeps the
    // item_name sort.
    val bcItemRows = LinkedHashMap<String, Array<Any?>>()
    val colItemId = columnNames.indexOf("item_id")
    // Indices of the extra detail columns
    val batchDetailsCol = batchBlock.indexOf("batch_details")
    val serialCol = batchBlock.indexOf("serial_numbers")
    // Holds "itemId/batch_id" keys so a batch is added to an item only once, however many serial
    // rows repeat it.
    val seenBatches = HashSet<String>()
    if (sc.moveToFirst()) {
        do {
            val itemId = sc.getString(colItemId)
            // Base values are copied from the first row seen for each item; later rows only add
            // detail columns.
            val row = bcItemRows.getOrPut(itemId) {
                val newRow = arrayOfNulls<Any>(batchBlock.size)
                for (i in newRow.indices) newRow[i] = null
                RetailItemLocalDataStore.copyRowValues(sc, this, newRow)
                newRow
            }
            if (searchSerial) {
                val serialIdx = sc.getColumnIndex("serial_number")
                var serialValue = if (serialIdx != -1) sc.getString(serialIdx) else null
                serialValue = serialValue?.trim()
                // Both joins give every serial of the item times every batch: only the searched
                // serial is listed, once, not the serials of rows kept for their batch.
                if (StringUtils.isNotEmpty(serialValue) && serialValue == serialVal?.trim() && row[serialCol] == null) {
                    row[serialCol] = RetailItemLocalDataStore.joinValues(row[serialCol] as? String, serialValue)
                }
            }
            if (searchBatch) {
                val batchIdIdx = sc.getColumnIndex("batch_id")
                val batchInIdIdx = sc.getColumnIndex("batch_in_id")
                val batchNumIdx = sc.getColumnIndex("batch_number")
                val mfgDateIdx = sc.getColumnIndex("manufactured_date")
                val expiryDateIdx = sc.getColumnIndex("expiry_date")
                val balQtyIdx = sc.getColumnIndex("balance_quantity")
                // A batch object is built only when the batch_id and batch_number columns exist
                // and the number is not blank; missing text fields become "".
                val batchNo = if (batchIdIdx != -1 && batchNumIdx != -1) sc.getString(batchNumIdx) else null
                var jo: JSONObject? = null
                if (batchIdIdx != -1 && batchNumIdx != -1 && !batchNo.isNullOrBlank()) {
                    jo = JSONObject()
                    jo.put("batch_id", sc.getString(batchIdIdx) ?: "")
                    jo.put("batch_in_id", sc.getString(batchInIdIdx) ?: "")
                    jo.put("batch_number", batchNo)
                    jo.put("manufactured_date", sc.getString(mfgDateIdx) ?: "")
                    jo.put("expiry_date", sc.getString(expiryDateIdx) ?: "")
                    jo.put("balance_quantity", if (balQtyIdx != -1) sc.getDouble(balQtyIdx) else 0.0)
                    RetailItemLocalDataStore.putRateFields(jo, sc)
                }
                // Likewise only the searched batch is listed, once per batch id of the item.
                if (jo != null && batchNo == batchVal && seenBatches.add("$itemId/${jo.optString("batch_id")}")) {
                    row[batchDetailsCol] = RetailItemLocalDataStore.appendBatchJson(jo, row[batchDetailsCol] as? String)
                }
            }
        } while (sc.moveToNext())
    }
    sc.close()
    // The rows already hold copied values, so they can be added after the cursor is closed.
    for (row in bcItemRows.values) matrixCursor.addRow(row)
    return matrixCursor
}
