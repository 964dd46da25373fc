package com.zoho.invoice.modules.currency.kotlin.viewModel

import currency.CurrencyExchangeRate

/**
 * The add-exchange-rate sheet: the picked date, the rate in the field (typed, or fetched from the
 * feed for that date, which shows the info icon) and whether a fetch is running.
 */
data class AddExchangeRateUiState(
    val selectedDate: String = "",
    val exchangeRate: CurrencyExchangeRate? = null,
    val isFetchingRate: Boolean = false,
    val showInfoIcon: Boolean = false,
) {
    /** Saving needs a date and a rate, and no fetch under way. */
    val isSaveEnabled: Boolean
        get() = !isFetchingRate && (selectedDate.isNotEmpty() || !exchangeRate?.effectiveDate.isNullOrEmpty()) &&
            !exchangeRate?.rate.isNullOrEmpty()
}
