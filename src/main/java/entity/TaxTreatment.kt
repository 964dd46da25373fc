package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A tax treatment (e.g. registered, unregistered, overseas) with its code and display text. */
@Entity(tableName = "tax_treatment", indices = [Index(value = ["organizationID", "code", "value"], unique = true)])
data class TaxTreatment(
    @ColumnInfo(name = "organizationID") val organizationID: String,
    @PrimaryKey @ColumnInfo(name = "code") val code: Long,
    @ColumnInfo(name = "value") val value: String,
    @ColumnInfo(name = "value_formatted") val valueFormatted: String
)
