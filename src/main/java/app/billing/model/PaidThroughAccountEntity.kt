/*
 * Defines the Room table of paid-through accounts, keyed by account_id. Each row records the
 * account's optional type and code, its currency, the locations it is tied to and whether tax is
 * disabled.
 */
package app.billing.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "paid_through_account",
    indices = [Index(value = ["organizationID", "account_id"], unique = true)],
)
/**
 * associatedLocationIds is a List, so a registered type converter must store it in one column.
 */
data class PaidThroughAccountEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey
    @ColumnInfo(name = "account_id")
    val accountId: String,
    @ColumnInfo(name = "account_name")
    val accountName: String,
    @ColumnInfo(name = "account_type")
    val accountType: String?,
    @ColumnInfo(name = "account_type_formatted")
    val accountTypeFormatted: String?,
    @ColumnInfo(name = "account_code")
    val accountCode: String?,
    @ColumnInfo(name = "currency_code")
    val currencyCode: String,
    @ColumnInfo(name = "currency_id")
    val currencyId: String,
    @ColumnInfo(name = "associated_location_ids")
    val associatedLocationIds: List<String>,
    @ColumnInfo(name = "disable_tax")
    val disableTax: Boolean
)
