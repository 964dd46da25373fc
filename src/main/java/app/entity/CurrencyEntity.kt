/*
 * Room table row for one currency of an organization. It holds display text, price precision, a
 * base-currency flag and the latest exchange rate kept as text.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index on organizationID and currency_id speeds up lookups that filter on both
 * columns. Queries must use these column names, not the Kotlin property names.
 */
@Entity(
    tableName = "currency",
    indices = [Index("organizationID", "currency_id", unique = true)]
)
/**
 * Only the two ids and the two flags are non-null, so a currency row can be stored before its
 * format, precision or rate is known.
 */
data class CurrencyEntity(
    @ColumnInfo(name = "organizationID")   val organizationId: String,
    @PrimaryKey
    @ColumnInfo(name = "currency_id")  val currencyId: String,
    @ColumnInfo(name = "currency_code") val currencyCode: String?,
    @ColumnInfo(name = "currency_symbol") val currencySymbol: String?,
    @ColumnInfo(name = "currency_name") val currencyName: String?,
    @ColumnInfo(name = "currency_name_formatted") val currencyNameFormatted: String?,
    @ColumnInfo(name = "currency_format") val currencyFormat: String?,
    @ColumnInfo(name = "price_precision") val pricePrecision: Int?,
    @ColumnInfo(name = "is_base_currency") val isBaseCurrency: Boolean,
    @ColumnInfo(name = "is_auto_exchange_rate_enabled") val isAutoExchangeRateEnabled: Boolean,
    @ColumnInfo(name = "exchange_rate")      val exchangeRate: String?,
    @ColumnInfo(name = "effective_date")     val effectiveDate: String?,
    @ColumnInfo(name = "effective_date_formatted") val effectiveDateFormatted: String?
)
