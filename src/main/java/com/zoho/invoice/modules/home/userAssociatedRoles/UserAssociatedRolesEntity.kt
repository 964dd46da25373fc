/*
 * Describes one role as a single type that Gson reads from JSON keys and Room stores as table
 * columns. The key and column names match, and role_id is the primary key. The DAO's SQL uses
 * these same column names.
 */
package com.zoho.invoice.modules.home.userAssociatedRoles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = UserAssociatedRolesEntity.TABLE_NAME)
data class UserAssociatedRolesEntity(
    @SerializedName("role_name")
    @ColumnInfo(name = "role_name")
    val roleName: String? = null,

    @SerializedName("role_id")
    @PrimaryKey
    @ColumnInfo(name = "role_id")
    val roleID: String = "",

    @SerializedName("is_current_role")
    @ColumnInfo(name = "is_current_role")
    val isCurrentRole: Boolean = false
) : Serializable {
    companion object {
        const val TABLE_NAME = "user_associated_roles"
    }
}
