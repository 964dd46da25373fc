package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One tax registration of an organization in the tax_registration table (the fields of
 * TaxRegistration plus the organization it belongs to); rows are keyed by tax_registration_id.
 */
@Entity(tableName = "tax_registration")
data class TaxRegistrationEntity(
    @ColumnInfo(name = "organizationID")
    val organizationID: String,
    @PrimaryKey
    @ColumnInfo(name = "tax_registration_id")
    val taxRegistrationId: String,
    @ColumnInfo(name = "jurisdiction")
    val jurisdiction: String?,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "type_formatted")
    val typeFormatted: String?,
    @ColumnInfo(name = "tax_reg_no")
    val taxRegNo: String?,
    @ColumnInfo(name = "tax_reg_label")
    val taxRegLabel: String?,
    @ColumnInfo(name = "tax_registered_date")
    val taxRegisteredDate: String?,
    @ColumnInfo(name = "tax_registered_date_formatted")
    val taxRegisteredDateFormatted: String?,
    @ColumnInfo(name = "is_tax_registered")
    val isTaxRegistered: Boolean?,
    @ColumnInfo(name = "tax_deregistered_date")
    val taxDeregisteredDate: String?,
    @ColumnInfo(name = "tax_deregistered_date_formatted")
    val taxDeregisteredDateFormatted: String?,
    @ColumnInfo(name = "tax_reg_status")
    val taxRegStatus: String?,
)
