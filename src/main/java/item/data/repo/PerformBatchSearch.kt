/*
 * Finds active retail items joined to inventory batches whose batch number equals the search text,
 * running the query on the IO dispatcher.
 */
package item.data.repo

import android.database.Cursor
import com.zoho.invoice.provider.ZInvoiceDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RetailItemLocalDataStore.performBatchSearch(
    searchText: String
): Cursor? = withContext(Dispatchers.IO) {
    val selAndArgs = buildActiveFilter("r")
    val table = "SELECT * FROM retail_items r JOIN inventory_batch b ON r.item_id = b.item_id WHERE ${selAndArgs.first} AND b.batch_number=?"
    // The search text is appended last, so it binds the final placeholder, b.batch_number.
    val combinedArgs = selAndArgs.second.toTypedArray() + searchText
    ZInvoiceDatabaseHelper(databaseAccessor.mContext).readableDatabase.rawQuery(table, combinedArgs)
}
