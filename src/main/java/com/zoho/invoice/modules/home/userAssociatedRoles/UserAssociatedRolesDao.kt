/*
 * Defines Room access to the user_associated_roles table. Three reads return Flows that emit again
 * as the table changes. The write replaces the whole table with a given list of roles.
 */
package com.zoho.invoice.modules.home.userAssociatedRoles

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface UserAssociatedRolesDao {

    @Query("SELECT * FROM user_associated_roles")
    fun observeAll(): Flow<List<UserAssociatedRolesEntity>>

    @Query("SELECT * FROM user_associated_roles WHERE is_current_role = 1")
    fun observeCurrentRole(): Flow<UserAssociatedRolesEntity?>

    @Query("SELECT COUNT(*) FROM user_associated_roles")
    fun observeCount(): Flow<Int>

    @Query("DELETE FROM user_associated_roles")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(roles: List<UserAssociatedRolesEntity>)

    /**
     * Running the delete and the insert in one transaction means that if insertAll throws, the
     * earlier deleteAll is rolled back and the old roles stay.
     */
    @Transaction
    suspend fun persistUserAssociatedRoles(roles: List<UserAssociatedRolesEntity>) {
        deleteAll()
        insertAll(roles)
    }
}
