/*
 * Returns the raw joined cursor of active retail items whose serial matches exactly, one row per
 * matching serial row; the caller closes it.
 */
package item.data.repo

import android.database.Cursor
import com.zoho.invoice.provider.ZInvoiceDatabaseHelper

internal suspend fun RetailItemLocalDataStore.performSerialSearch(searchText: String): Cursor {
    val (activeWhere, activeArgs) = buildActiveFilter("r")
    val sel = "SELECT * FROM retail_items r " +
              "JOIN inventory_serial s ON r.item_id = s.item_id " +
              "WHERE $activeWhere AND s.serial_number=?"
    // Active arguments come first and the search text last, matching placeholder order.
    val allParams = activeArgs.toTypedArray() + searchText
    val dbHelper = ZInvoiceDatabaseHelper(databaseAccessor.mContext)
    return dbHelper.readableDatabase.rawQuery(sel, allParams)
}
