package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A tax exemption of the organization as kept in the local "tax_exemption" table. */
@Entity(tableName = "tax_exemption", indices = [Index(value = ["organizationID", "taxExemptionId"], unique = true)])
data class TaxExemption(
    @ColumnInfo(name = "organizationID") val organizationID: String,
    @PrimaryKey @ColumnInfo(name = "taxExemptionId") val taxExemptionId: String,
    @ColumnInfo(name = "taxExemptionCode") val taxExemptionCode: String
)
