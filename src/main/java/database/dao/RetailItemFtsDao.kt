/*
 * Room DAO for the item-name FTS table, with batch upsert of items, a MATCH search on item names
 * capped at 500 rows, and deletion by id or of every row.
 */
package database.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fts.RetailItemFts

@Dao
interface RetailItemFtsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<RetailItemFts>)

    /**
     * Returns a raw Cursor rather than mapped objects, so the caller owns it and must close it.
     */
    @Query("SELECT * FROM retail_items_fts WHERE item_name MATCH :query LIMIT 500")
    fun searchItems(query: String): Cursor

    @Query("DELETE FROM retail_items_fts WHERE item_id IN (:itemIds)")
    suspend fun deleteItemsByIds(itemIds: List<String>)

    @Query("DELETE FROM retail_items_fts")
    suspend fun deleteAllItems()
}
