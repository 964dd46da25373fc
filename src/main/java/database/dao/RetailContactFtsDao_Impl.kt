/*
 * Implements the contact search DAO over two FTS4 tables, one of contact names and one of
 * custom-field values, both keyed by contact_id. Inserts go through insert adapters on a writable
 * connection inside a transaction. Searches prepare their SQL on a read-only connection and block
 * the calling thread until the ids are read. Deletes run one statement each. The compound
 * operations run the interface's own method bodies inside performInTransactionSuspending, so the
 * DAO calls those bodies make here share that one transaction.
 */
package database.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import database.model.RetailContactCFFts
import database.model.RetailContactFts

@Suppress("ClassName", "LOCAL_VARIABLE_EXPLICIT_TYPE_INFERENCE")
public class RetailContactFtsDao_Impl(
    private val __db: RoomDatabase,
) : RetailContactFtsDao {

    internal val insertAdapter = RetailContactFtsInsertAdapter()

    private val __insertAdapterOfRetailContactCFFts = RetailContactCFFtsInsertAdapter()

    /**
     * The connection is writable (read-only false) and runs in a transaction, so a failure partway
     * through the list leaves none of its rows inserted.
     */
    public override suspend fun insertContacts(contacts: List<RetailContactFts>): Unit =
        performSuspending(__db, false, true) { _connection ->
            insertAdapter.insert(_connection, contacts)
        }

    public override suspend fun insertCustomFields(customFields: List<RetailContactCFFts>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfRetailContactCFFts.insert(_connection, customFields)
        }

    /** The names and the custom-field values go in together or not at all. */
    public override suspend fun persistContactDetails(contacts: List<RetailContactFts>, customFields: List<RetailContactCFFts>): Unit =
        performInTransactionSuspending(__db) {
            // Calls the interface's default body; any DAO calls it makes join this transaction
            // instead of opening their own.
            super@RetailContactFtsDao_Impl.persistContactDetails(contacts, customFields)
        }

    public override fun searchContactIdsWithCustomFields(query: String): List<String> {
        // UNION drops duplicates, so a contact matching both by name and by a custom field is
        // listed once. The LIMIT applies to the whole union, giving at most 500 ids in total.
        val _sql: String = "SELECT contact_id FROM retail_contacts_fts WHERE contact_name MATCH ? UNION " +
            "SELECT contact_id FROM retail_contact_custom_field_fts WHERE custom_field_value MATCH ? LIMIT 500"
        // The connection is read-only with no transaction, and the call blocks until every row has
        // been stepped through.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, query)
                // The same query text is bound to both MATCH placeholders, so names and
                // custom-field values are searched with one expression.
                _stmt.bindText(2, query)
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    // Column 0 is contact_id, the only column selected.
                    _result.add(_stmt.getText(0))
                }
                _result
            }
        }
    }

    public override fun searchContactIdsByName(query: String): List<String> {
        // Only names are searched, at most 500 ids. There is no DISTINCT, so several name rows
        // sharing a contact_id each yield that id.
        val _sql: String = "SELECT contact_id FROM retail_contacts_fts WHERE contact_name MATCH ? LIMIT 500"
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, query)
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(_stmt.getText(0))
                }
                _result
            }
        }
    }

    public override suspend fun deleteContactsByContactIds(contactIds: List<String>): Unit =
        deleteByIds("DELETE FROM retail_contacts_fts WHERE contact_id IN (", contactIds)

    public override suspend fun deleteCustomFieldsByContactIds(contactIds: List<String>): Unit =
        deleteByIds("DELETE FROM retail_contact_custom_field_fts WHERE contact_id IN (", contactIds)

    public override suspend fun deleteByContactIds(contactIds: List<String>): Unit =
        performInTransactionSuspending(__db) {
            // The interface body runs in one transaction, so its deletions here commit or roll
            // back together.
            super@RetailContactFtsDao_Impl.deleteByContactIds(contactIds)
        }

    public override suspend fun searchContactIds(query: String, includeCustomField: Boolean): List<String> =
        performInTransactionSuspending(__db) {
            // Running the read in a transaction gives the interface body one consistent view of
            // both tables if it queries more than once.
            super@RetailContactFtsDao_Impl.searchContactIds(query, includeCustomField)
        }

    public override suspend fun deleteAllContacts(): Unit = execute("DELETE FROM retail_contacts_fts")

    public override suspend fun deleteAllCustomFields(): Unit = execute("DELETE FROM retail_contact_custom_field_fts")

    public override suspend fun deleteAll(): Unit =
        performInTransactionSuspending(__db) {
            // The interface body runs in one transaction, so clearing both tables cannot stop
            // halfway.
            super@RetailContactFtsDao_Impl.deleteAll()
        }

    /**
     * One step is enough, because a DELETE returns no rows.
     */
    private suspend fun execute(_sql: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }

    /** One placeholder per id, each id bound as text. */
    private suspend fun deleteByIds(_prefix: String, ids: List<String>): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stringBuilder: StringBuilder = StringBuilder(_prefix)
            // For two ids this builds "DELETE FROM retail_contacts_fts WHERE contact_id IN (?,?)".
            // The placeholder count is ids.size, so every id has exactly one slot.
            appendPlaceholders(_stringBuilder, ids.size)
            _stringBuilder.append(")")
            _connection.prepare(_stringBuilder.toString()).use { _stmt ->
                var _argIndex: Int = 1
                for (_item: String in ids) {
                    // Placeholders are numbered from 1, in list order, and each id is bound as
                    // text.
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            }
        }
}
