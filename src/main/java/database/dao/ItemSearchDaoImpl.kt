/*
 * Implements the full-text item DAO over Room: writes run through performSuspending, while the
 * search builds a bound query and hands back a raw cursor.
 */
package database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import fts.RetailItemFts

class ItemSearchDaoImpl(
    private val __db: RoomDatabase
) : RetailItemFtsDao {

    private val __insertAdapterOfRetailItemFts = ItemSearchInsertAdapter()

    /**
     * The false and true flags ask Room for a writable connection inside a transaction, so a batch
     * of items is stored all or nothing.
     */
    override suspend fun insertItems(items: List<RetailItemFts>): Unit =
        performSuspending(
            __db,
            false,
            true
        ) { connection ->
            __insertAdapterOfRetailItemFts.insert(connection, items)
        }

    /**
     * The caller owns the returned cursor and must close it. Query is matched with MATCH full-text
     * syntax, and at most 500 rows come back.
     */
    override fun searchItems(query: String): Cursor {
        val _sql: String =
            "SELECT * FROM retail_items_fts WHERE item_name MATCH ? LIMIT 500"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindText(_argIndex, query)
        return __db.query(_statement, null)
    }

    override suspend fun deleteAllItems(): Unit = performSuspending(
        __db,
        false,
        true
    ) { _connection ->
        val _sql: String = "DELETE FROM retail_items_fts"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.step()
        }
    }

    override suspend fun deleteItemsByIds(ids: List<String>): Unit =
        performSuspending(
            __db,
            false,
            true
        ) { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("DELETE FROM retail_items_fts WHERE item_id IN (")
            val ids_size: Int = ids.size
            // For three ids this gives IN (?,?,?), and the loop below binds positions 1 to 3 in
            // list order.
            appendPlaceholders(_stringBuilder, ids_size)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                for (_item: String in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            }
        }
}
