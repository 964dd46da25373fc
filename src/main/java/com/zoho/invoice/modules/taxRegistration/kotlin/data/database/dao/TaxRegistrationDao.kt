/*
 * Declares Room access to the tax_registration table for one organization: a live query of its
 * rows, an upsert, a delete, and a refresh that replaces all of them.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import entity.TaxRegistrationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TaxRegistrationDao {

    @Query(
        """
        SELECT *
        FROM tax_registration
        WHERE organizationID = :orgId
        ORDER BY type ASC
        """
    )
    fun getRegistrations(
        orgId: String
    ): Flow<List<TaxRegistrationEntity>>

    @Upsert
    suspend fun upsertRegistrations(
        registrations: List<TaxRegistrationEntity>
    )

    @Query("DELETE FROM tax_registration WHERE organizationID = :orgId")
    suspend fun deleteRegistrations(
        orgId: String
    )

    /**
     * Deleting before upserting, inside one transaction, replaces the organization's rows as a
     * whole; a failure rolls back the delete, and an empty rows list leaves the organization with
     * none.
     */
    @Transaction
    suspend fun refreshRegistrations(
        orgId: String,
        rows: ArrayList<TaxRegistrationEntity>
    ) {
        deleteRegistrations(orgId)
        upsertRegistrations(rows)
    }
}
