package com.zoho.invoice.modules.currency.kotlin.data.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import currency.CurrencyExchangeRate

/**
 * Request body for manually setting a currency exchange rate
 */
data class ManualCurrencyExchangeRateRequest(
    @SerializedName("currency")
    val currencyExchangeRate : CurrencyExchangeRate? = null
) : Serializable
