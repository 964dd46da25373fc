package com.zoho.invoice.modules.currency.kotlin.ui

/**
 * The add-rate sheet's route in the currency nav host
 * ("AddCurrencyExchangeRateBottomSheet?currency_id=…&currency_code=…") for the currency
 * [currencyId] ([currencyCode]). The sheet's route takes only the currency; the rate's date
 * ([exchangeRateDate]) and [isEdit] are not part of it.
 */
fun AddCurrencyExchangeRateRoute(
    currencyId: String,
    currencyCode: String,
    exchangeRateDate: String? = null,
    isEdit: Boolean = false,
): String = "AddCurrencyExchangeRateBottomSheet?currency_id=$currencyId&currency_code=$currencyCode"
