package item.data.repo

/**
 * Deletes the FTS entries of the given item IDs, in batches of 500.
 */
suspend fun deleteFtsEntriesByItemIds(itemIds: List<String>, repository: ItemRepository) {
    if (itemIds.isEmpty()) return
    val ftsDao = repository.database.getItemDao()
    // For example, 1,200 IDs give three deletes: 500, 500, then 200.
    val batches = itemIds.chunked(500)
    batches.forEach { batch ->
        ftsDao.deleteItemsByIds(batch)
    }
}
