package com.zoho.invoice.modules.currency.kotlin.data.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Data class to serialize the response
 */
data class ExchangeRateData(
    @SerializedName("exchange_rate_id")
    val exchangeRateId: String? = null,
    @SerializedName("base_currency_id")
    val baseCurrencyId: String? = null,
    @SerializedName("is_current_rate")
    val isCurrentRate: Boolean = false,
    @SerializedName("rate")
    val rate: BigDecimal = BigDecimal.ONE,
    @SerializedName("rate_formatted")
    val rateFormatted: String? = null,
    @SerializedName("effective_date")
    var effectiveDate: String? = null,
    @SerializedName("effective_date_formatted")
    var effectiveDateFormatted: String? = null,
) : Serializable
