package item.data.repo

/**
 * Deletes all entries from the FTS index.
 */
suspend fun deleteAll(repository: ItemRepository) {
    val ftsDao = repository.database.getItemDao()
    // Clears the whole index; searches find nothing until entries are reinserted.
    ftsDao.deleteAllItems()
}
