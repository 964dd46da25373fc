/*
 * Defines the Room table expense_states, mapping each state id to optional display text.
 */
package app.billing.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "expense_states",
    indices = [Index(value = ["organizationID", "id"], unique = true)],
)
/**
 * id alone is the primary key, so one state id belongs to only one organizationID.
 */
data class StatesEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey
    @ColumnInfo(name = "id")
    val stateId: String,
    @ColumnInfo(name = "text")
    val stateText: String?
)
