package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** One tax of a tax group; [id] is assigned by the table. */
@Entity(
    tableName = "tax_group_detail",
    indices = [Index(value = ["organizationID", "tax_group_id", "tax_id"], unique = true)]
)
data class TaxGroupDetail(
    @ColumnInfo(name = "organizationID") val organizationID: String,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "tax_group_id") val taxGroupId: String,
    @ColumnInfo(name = "tax_id") val taxId: String
)
