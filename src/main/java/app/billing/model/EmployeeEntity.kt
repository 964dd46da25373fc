/*
 * Defines the Room table of employees, keyed by employee_id, with name, email and an optional
 * formatted name.
 */
package app.billing.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "employee",
    indices = [Index(value = ["organizationID", "employee_id"], unique = true)],
)
/**
 * employee_id alone is the primary key, so one id belongs to only one organizationID.
 */
data class EmployeeEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey
    @ColumnInfo(name = "employee_id")
    val employeeId: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "email")
    val email: String,
    @ColumnInfo(name = "name_formatted")
    val nameFormatted: String?,
)
