/*
 * Builds the item-list cursor for one page and, when exactly one row matches, the details parsed
 * from that row. Embedded barcode data goes through a combined search. Empty search text gives a
 * plain page query. Otherwise the full-text, main, serial and batch searches run together, and
 * their results are picked or merged into a MatrixCursor. Every source cursor that is not returned
 * is closed.
 */
package item.data.repo

import android.database.Cursor
import android.database.MatrixCursor
import com.zoho.invoice.common.barcodeScan.ScanValueMatcher
import com.zoho.invoice.util.StringUtils
import item.data.model.ItemListDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun RetailItemLocalDataStore.getItemListCursorBody(
    embeddedBarcodeData: HashMap<String, String>?,
    pageNumber: Int,
    searchText: String?,
    isBarcodeScan: Boolean
): Pair<Cursor?, ItemListDetails?> = coroutineScope {

    // This selection and its arguments feed only the plain page query and the main search.
    val selectionAndArgs = buildActiveFilter(null)
    val selection = selectionAndArgs.first
    val selectionArgs = selectionAndArgs.second

    // When embedded barcode data is present, the search text and scan flag are ignored.
    if (embeddedBarcodeData != null) {
        val res = performCombinedSearch(embeddedBarcodeData, pageNumber)
        return@coroutineScope matchEmbeddedCursor(res, embeddedBarcodeData)
    }

    var c0: Cursor? = null
    // Null or empty search text returns one plain page, with no details.
    if (!StringUtils.isNotEmpty(searchText)) {
        c0 = queryItemsPage(selection, selectionArgs, pageNumber)
        return@coroutineScope Pair(c0, null)
    }
    
    // Full-text search is skipped for barcode scans, and the four searches run concurrently. The
    // full-text index is Room's, which refuses queries on the main thread.
    val futC1 = async(Dispatchers.IO) { if (isBarcodeScan) null else performFTSSearch(searchText!!) }
    val futC2 = async { performMainSearch(selection, searchText!!, pageNumber, selectionArgs) }
    val futC3 = async { performSerialSearch(searchText!!) }
    val futC4 = async { batchSearchDeferred(searchText) }

    // awaitAll keeps argument order, so indexes 0 to 3 are the full-text, main, serial and batch
    // results.
    val cursors = awaitAll(futC1, futC2, futC3, futC4)
    val c1 = cursors.getOrNull(0)
    val c2 = cursors.getOrNull(1)
    val c3 = cursors.getOrNull(2)
    val c4 = cursors.getOrNull(3)

    c0 = null
    // A single source with results is used as is; otherwise the rows of all sources are merged.
    when {
        (c1?.count ?: 0) > 0 && (c2?.count ?: 0) == 0 && (c3?.count ?: 0) == 0 && (c4?.count ?: 0) == 0 -> c0 = c1
        (c2?.count ?: 0) > 0 && (c1?.count ?: 0) == 0 && (c3?.count ?: 0) == 0 && (c4?.count ?: 0) == 0 -> c0 = c2
        else -> {
            // The columns and their indexes are read only when rows must be merged; indexOf gives
            // -1 for a missing column.
            val columns = lazy { databaseAccessor.allColumns }
            val sortColumnIndex = lazy { columns.value.indexOf("item_name") }
            val itemIdIndex = lazy { columns.value.indexOf("item_id") }
            val serialIndex = lazy { columns.value.indexOf("serial_numbers") }
            val batchIndex = lazy { columns.value.indexOf("batch_details") }
            val cursorRowsArray = ArrayList<String>()
            val valuesArray = ArrayList<Array<Any?>>()
            
            // The sources are merged into the shared lists in order: serial, batch, full-text,
            // then main.
            RetailItemLocalDataStore.mergeCursorRows(cursorRowsArray, valuesArray, this@getItemListCursorBody, itemIdIndex, serialIndex, batchIndex, columns, c3, 512)
            RetailItemLocalDataStore.mergeCursorRows(cursorRowsArray, valuesArray, this@getItemListCursorBody, itemIdIndex, serialIndex, batchIndex, columns, c4, 256)
            RetailItemLocalDataStore.mergeCursorRows(cursorRowsArray, valuesArray, this@getItemListCursorBody, itemIdIndex, serialIndex, batchIndex, columns, c1, 768)
            RetailItemLocalDataStore.mergeCursorRows(cursorRowsArray, valuesArray, this@getItemListCursorBody, itemIdIndex, serialIndex, batchIndex, columns, c2, 768)
            // This cursor is created even when no rows were merged, so the merge path never
            // returns null.
            c0 = MatrixCursor(columns.value)
            if (valuesArray.isNotEmpty()) {
                // Rows are ordered by item name, and null or non-string values sort first.
                valuesArray.sortedBy { it[sortColumnIndex.value] as? String }.forEach {
                    (c0 as MatrixCursor).addRow(it)
                }
            }
        }
    }
    
    // A source chosen as the result stays open. After a merge, all sources are closed, because the
    // MatrixCursor holds its own copies of the rows.
    cursors.forEach { if (it != c0) it?.close() }
    
    // A single row gets details only if its check passes. For example, searching "ABC" finds one
    // untracked item whose sku is "ABC", so ScanValueMatcher accepts it. Serial-tracked items need
    // a scanned serial, and batch-tracked items need exactly one batch.
    if (StringUtils.isNotEmpty(searchText) && c0 != null && c0.count == 1) {
        // This places the cursor on its only row before ItemListDetails reads it.
        c0.moveToFirst()
        val d = ItemListDetails(c0, true)
        val ok = when {
            d.track_serial_number -> d.scannedSerialNumber != null
            d.track_batch_number -> d.batches?.size == 1
            else -> ScanValueMatcher.matches(searchText, d.sku, d.upc, d.isbn, d.ean, null, null, null)
        }
        return@coroutineScope Pair(c0, if (ok) d else null)
    }
    
    return@coroutineScope Pair(c0, null)
}

/**
 * The cursor is returned open either way. Details are kept only for a single row whose SERIAL or
 * BATCH entry passes its check; untracked items always pass.
 */
private fun matchEmbeddedCursor(res: Cursor?, embeddedBarcodeData: HashMap<String, String>): Pair<Cursor?, ItemListDetails?> {
    var d: ItemListDetails? = null
    if (res != null && res.count == 1) {
        res.moveToFirst()
        val temp = ItemListDetails(res, true)
        val ok = when {
            temp.track_serial_number -> embeddedBarcodeData["SERIAL"].let { StringUtils.isNotEmpty(it) && temp.scannedSerialNumber == it }
            temp.track_batch_number -> StringUtils.isNotEmpty(embeddedBarcodeData["BATCH"]) && (temp.batches?.size ?: 0) == 1
            else -> true
        }
        if (ok) d = temp
    }
    return Pair(res, d)
}
