/*
 * Binds each RetailItemFts to an insert into retail_items_fts, with item_id at position 1 and
 * item_name at position 2; a conflicting row is replaced instead of failing.
 */
package database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import fts.RetailItemFts

class ItemSearchInsertAdapter : EntityInsertAdapter<RetailItemFts>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `retail_items_fts` (`item_id`,`item_name`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RetailItemFts) {
        statement.bindText(1, entity.itemId)
        statement.bindText(2, entity.itemName)
    }
}
