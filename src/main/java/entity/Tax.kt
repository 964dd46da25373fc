package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

/** A tax of the organization as kept in the local "tax" table. */
@Entity(tableName = "tax", indices = [Index(value = ["organizationID", "tax_id"], unique = true)])
data class Tax(
    @ColumnInfo(name = "organizationID") val organizationID: String,
    @PrimaryKey @ColumnInfo(name = "tax_id") val taxId: String,
    @ColumnInfo(name = "tax_name") val taxName: String,
    @ColumnInfo(name = "tax_name_formatted") val taxNameFormatted: String?,
    @ColumnInfo(name = "tax_amount") val taxAmount: BigDecimal?,
    @ColumnInfo(name = "tax_percentage") val taxPercentage: Double,
    @ColumnInfo(name = "tax_percentage_formatted") val taxPercentageFormatted: String?,
    @ColumnInfo(name = "tax_type") val taxType: String,
    @ColumnInfo(name = "tax_type_formatted") val taxTypeFormatted: String?,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean
)
