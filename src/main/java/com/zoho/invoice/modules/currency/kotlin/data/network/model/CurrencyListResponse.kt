package com.zoho.invoice.modules.currency.kotlin.data.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data class to serialize the currency list response (settings/currencies)
 */
data class CurrencyListResponse(
    @SerializedName("currencies")
    val currencies: List<CurrencyData> = emptyList()
) : Serializable
