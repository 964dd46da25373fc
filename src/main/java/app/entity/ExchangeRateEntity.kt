/*
 * Room table row for one exchange rate of a currency against a base currency. isCurrentRate marks
 * which of several dated rates for a currency is in force.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * rate is a BigDecimal, which Room can store only through a type converter registered with the
 * database.
 */
@Entity(tableName = "exchange_rate")
data class ExchangeRateEntity(
    @PrimaryKey
    @ColumnInfo(name = "exchange_rate_id")    val exchangeRateId: String,
    @ColumnInfo(name = "organization_id")     val organizationId: String?,
    @ColumnInfo(name = "currency_id")         val currencyId: String?,
    @ColumnInfo(name = "base_currency_id")    val baseCurrencyId: String?,
    @ColumnInfo(name = "is_current_rate")     val isCurrentRate: Boolean,
    @ColumnInfo(name = "rate")                val rate: BigDecimal,
    @ColumnInfo(name = "rate_formatted")      val rateFormatted: String?,
    @ColumnInfo(name = "effective_date")      val effectiveDate: String?,
    @ColumnInfo(name = "effective_date_formatted") val effectiveDateFormatted: String?
)
