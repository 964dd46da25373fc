/*
 * Binds a RetailContactCFFts into an INSERT OR REPLACE on retail_contact_custom_field_fts, with
 * contactId at parameter 1 and customFieldValue at parameter 2 to match the column order in the
 * query.
 */
package database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import database.model.RetailContactCFFts

@Suppress("ClassName")
internal class RetailContactCFFtsInsertAdapter : EntityInsertAdapter<RetailContactCFFts>() {
    protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `retail_contact_custom_field_fts` (`contact_id`,`custom_field_value`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RetailContactCFFts) {
        statement.bindText(1, entity.contactId)
        statement.bindText(2, entity.customFieldValue)
    }
}
