package item.data.repo

import android.database.Cursor

/**
 * Searches the FTS index with a prefix query built from the trimmed search text.
 */
suspend fun performFTSSearch(searchText: String, repository: RetailItemsFtsService): Cursor {
    val ftsDao = repository.database.ftsDao()
    // For "  shirt " the query is "shirt*", matching terms starting with shirt.
    val ftsQuery = searchText.trim() + "*"
    return ftsDao.searchItems(ftsQuery)
}
