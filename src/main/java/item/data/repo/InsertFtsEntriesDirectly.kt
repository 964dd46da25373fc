package item.data.repo

import fts.RetailItemFts

/**
 * Inserts the given entries into the FTS index. Does nothing when the list is empty.
 */
suspend fun insertFtsEntriesDirectly(
    ftsEntries: List<RetailItemFts>,
    repository: ItemRepository
) {
    if (ftsEntries.isEmpty()) return
    // All entries go to the DAO in one call, without batching.
    repository.database.getItemDao().insertItems(ftsEntries)
}
