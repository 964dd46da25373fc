/*
 * Room DAO over two FTS tables keyed by contact_id: contact names and contact custom-field values.
 * persistContactDetails writes contact rows and then any custom-field rows in one transaction.
 * deleteByContactIds and deleteAll each clear both tables together. searchContactIds picks either
 * a name-only search or a combined name and custom-field search, and both return at most 500 ids.
 */
package database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import database.model.RetailContactCFFts
import database.model.RetailContactFts

@Dao
interface RetailContactFtsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContacts(contacts: List<RetailContactFts>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomFields(customFields: List<RetailContactCFFts>)

    /**
     * Both inserts share one transaction, so a failure in the custom-field insert also rolls back
     * the contact rows.
     */
    @Transaction
    suspend fun persistContactDetails(
        contacts: List<RetailContactFts>,
        customFields: List<RetailContactCFFts>
    ) {
        insertContacts(contacts)
        // An empty custom-field list skips the second insert entirely; contacts are still written.
        if (customFields.isNotEmpty()) {
            insertCustomFields(customFields)
        }
    }

    /**
     * Matches [query] against contact names and custom field values, combining both with a UNION.
     */
    @Query(
        "SELECT contact_id FROM retail_contacts_fts WHERE contact_name MATCH :query " +
                "UNION " +
                "SELECT contact_id FROM retail_contact_custom_field_fts WHERE custom_field_value " +
                "MATCH :query " +
                "LIMIT 500"
    )
    /**
     * LIMIT 500 applies to the whole UNION result. UNION also drops duplicate ids, so a contact
     * matching on both name and custom field appears once.
     */
    fun searchContactIdsWithCustomFields(query: String): List<String>

    @Query("SELECT contact_id FROM retail_contacts_fts WHERE contact_name MATCH :query LIMIT 500")
    fun searchContactIdsByName(query: String): List<String>

    @Query("DELETE FROM retail_contacts_fts WHERE contact_id IN (:contactIds)")
    suspend fun deleteContactsByContactIds(contactIds: List<String>)

    @Query("DELETE FROM retail_contact_custom_field_fts WHERE contact_id IN (:contactIds)")
    suspend fun deleteCustomFieldsByContactIds(contactIds: List<String>)

    /**
     * Removes a contact's name rows and custom-field rows in one transaction, so neither table
     * keeps rows for the ids the other lost.
     */
    @Transaction
    suspend fun deleteByContactIds(contactIds: List<String>) {
        deleteContactsByContactIds(contactIds)
        deleteCustomFieldsByContactIds(contactIds)
    }

    @Transaction
    suspend fun searchContactIds(query: String, includeCustomField: Boolean): List<String> {
        return if (includeCustomField) {
            searchContactIdsWithCustomFields(query)
        } else {
            searchContactIdsByName(query)
        }
    }

    @Query("DELETE FROM retail_contacts_fts")
    suspend fun deleteAllContacts()

    @Query("DELETE FROM retail_contact_custom_field_fts")
    suspend fun deleteAllCustomFields()

    /**
     * Clears both tables in one transaction, contacts first, then custom fields.
     */
    @Transaction
    suspend fun deleteAll() {
        deleteAllContacts()
        deleteAllCustomFields()
    }
}
