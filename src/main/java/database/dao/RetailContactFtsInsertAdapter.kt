/*
 * Binds a RetailContactFts into an INSERT OR REPLACE on retail_contacts_fts, placing contactId at
 * parameter 1 and contactName at parameter 2 in the column order of the query.
 */
package database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import database.model.RetailContactFts

@Suppress("ClassName")
internal class RetailContactFtsInsertAdapter : EntityInsertAdapter<RetailContactFts>() {
    protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `retail_contacts_fts` (`contact_id`,`contact_name`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RetailContactFts) {
        statement.bindText(1, entity.contactId)
        statement.bindText(2, entity.contactName)
    }
}
