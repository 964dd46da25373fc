package com.zoho.invoice.modules.currency.kotlin.ui

import kotlinx.serialization.Serializable

/**
 * Serializable; both fields default to null, so it can be built with no arguments.
 */
@Serializable
data class CurrencyExchangeRateListScreen(
    val currencyId: String? = null,
    val currencyCode: String? = null
)
