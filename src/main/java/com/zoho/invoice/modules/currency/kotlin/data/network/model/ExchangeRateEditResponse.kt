package com.zoho.invoice.modules.currency.kotlin.data.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data Class to serialize the exchange rate response
 */
data class ExchangeRateEditResponse(
    @SerializedName("exchange_rates")
    val exchangeRates: List<ExchangeRateData>? = null
) : Serializable
