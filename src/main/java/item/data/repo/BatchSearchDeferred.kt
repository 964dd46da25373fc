package item.data.repo

import android.database.Cursor

/**
 * Runs the batch search for [searchText]; [searchText] must not be null.
 */
suspend fun RetailItemLocalDataStore.batchSearchDeferred(searchText: String?): Cursor? {
    // A null searchText throws NullPointerException here before any search runs.
    return performBatchSearch(searchText!!)
}
