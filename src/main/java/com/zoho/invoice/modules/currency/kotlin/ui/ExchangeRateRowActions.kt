package com.zoho.invoice.modules.currency.kotlin.ui

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import java.math.BigDecimal

/**
 * What one exchange rate row shows and does: its currency, whether it can be opened, the rate as a
 * number and as text, the search query it is drawn under, and what opening it does.
 */
data class ExchangeRateRowActions(
    val currency: CurrencyData,
    val isInteractive: Boolean,
    val exchangeRateValue: BigDecimal?,
    val exchangeRateText: String,
    val searchQuery: String,
    val onOpen: () -> Unit,
)
