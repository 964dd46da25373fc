package currency

import app.entity.CurrencyEntity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import currency.mapping.toCurrencyRecord

/**
 * [currency] as the organization's stored record: its own price precision and format, else
 * [defaultPricePrecision] and the organization's [currencyFormat]. The organization comes from the
 * app delegate ("" without one).
 */
fun mapToCurrencyRecord(currency: CurrencyData, defaultPricePrecision: Int, currencyFormat: String): CurrencyEntity {
    val record = currency.toCurrencyRecord(defaultPricePrecision, BaseAppDelegate.instance?.organizationId ?: "")
    return if (record.currencyFormat.isNullOrEmpty()) record.copy(currencyFormat = currencyFormat) else record
}
