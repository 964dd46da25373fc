/*
 * Runs a prefix full-text search, collects the matching item_ids, then reloads full item rows for
 * at most the first 500 ids within the current organisation. Returns null when nothing matches.
 * Any exception is swallowed: it is recorded as a non-fatal when Apptics is enabled, and null is
 * returned.
 */
package item.data.repo

import android.database.Cursor
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

internal suspend fun RetailItemLocalDataStore.performFTSSearch(searchText: String): Cursor? {
    return try {
        // The extra argument selects the top-level function, which trims again and appends "*": "
        // milk " becomes "milk*".
        val ftsSearchCursor = performFTSSearch(searchText.trim(), batchHelper)
        if (ftsSearchCursor.getCount() == 0) {
            ftsSearchCursor.close()
            return null
        }
        // Collect item IDs
        val itemIds = ArrayList<String>()
        if (ftsSearchCursor.moveToFirst()) {
            do {
                val id = ftsSearchCursor.getString(ftsSearchCursor.getColumnIndexOrThrow("item_id"))
                // Null ids are skipped; if every id was null, the method returns null below.
                if (id != null) itemIds.add(id)
            } while (ftsSearchCursor.moveToNext())
        }
        ftsSearchCursor.close()
        if (itemIds.isEmpty()) return null
        // Query actual item cursor by IDs
        val places = itemIds.take(500).joinToString(",") { "'$it'" }
        val sel = "companyID=? AND item_id IN ($places)"
        val selList = ArrayList<String>()
        selList.add(databaseAccessor.mOrgID)
        queryItemsPage(sel, selList, -1)
    } catch (e: Exception) {
        val delegate = BaseAppDelegate.getInstance()
        if (delegate != null && delegate.isAppticsEnabled) AppticsNonFatals.recordNonFatalException(e, null)
        null
    }
}

/**
 * Searches the FTS index with a prefix query built from the trimmed search text.
 */
suspend fun performFTSSearch(searchText: String, repository: ItemRepository): Cursor {
    val ftsDao = repository.database.getItemDao()
    val ftsQuery = searchText.trim() + "*"
    return ftsDao.searchItems(ftsQuery)
}
