/*
 * Converts currency records between the local entity type and the network data type in both
 * directions, and turns network exchange-rate data into entities. Where a network id, text or
 * precision can be null, a default takes its place: an empty string, or a precision the caller
 * passes in.
 */
package currency.mapping

import app.entity.CurrencyEntity
import app.entity.ExchangeRateEntity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData

/**
 * Copies each field across unchanged; the organization id kept on the entity is not carried into
 * the network model.
 */
fun CurrencyEntity.toCurrencyData() : CurrencyData {
    return CurrencyData(
        currencyId = currencyId,
        currencyCode = currencyCode,
        currencySymbol = currencySymbol,
        currencyName = currencyName,
        currencyNameFormatted = currencyNameFormatted,
        currencyFormat = currencyFormat,
        pricePrecision = pricePrecision,
        isBaseCurrency = isBaseCurrency,
        isAutoExchangeRateEnabled = isAutoExchangeRateEnabled,
        exchangeRate = exchangeRate,
        effectiveDate = effectiveDate,
        effectiveDateFormatted = effectiveDateFormatted
    )
}

/**
 * A missing currency id becomes an empty string, and a missing precision takes
 * defaultPricePrecision: null precision with a default of 2 gives 2. orgId tags the record with
 * its organization.
 */
fun CurrencyData.toCurrencyRecord(defaultPricePrecision: Int, orgId: String) : CurrencyEntity {
    return CurrencyEntity(
        organizationId = orgId,
        currencyId = currencyId ?: "",
        currencyCode = currencyCode,
        currencySymbol = currencySymbol,
        currencyName = currencyName,
        currencyNameFormatted = currencyNameFormatted,
        currencyFormat = currencyFormat,
        pricePrecision = pricePrecision ?: defaultPricePrecision,
        isBaseCurrency = isBaseCurrency,
        isAutoExchangeRateEnabled = isAutoExchangeRateEnabled,
        exchangeRate = exchangeRate,
        effectiveDate = effectiveDate,
        effectiveDateFormatted = effectiveDateFormatted
    )
}

fun ExchangeRateData.toExchangeRateRecord(currencyId: String): ExchangeRateEntity {
    // The organization comes from the app-wide delegate, not from a parameter; with no instance or
    // no id it falls back to an empty string.
    val organizationId = BaseAppDelegate.instance?.organizationId ?: ""
    return ExchangeRateEntity(
        exchangeRateId = exchangeRateId ?: "",
        organizationId = organizationId,
        currencyId = currencyId,
        baseCurrencyId = baseCurrencyId ?: "",
        isCurrentRate = isCurrentRate,
        rate = rate,
        rateFormatted = rateFormatted ?: "",
        effectiveDate = effectiveDate ?: "",
        effectiveDateFormatted = effectiveDateFormatted ?: ""
    )
}
