/*
 * Wraps the "exchange_rates" list of ExchangeRate, which is null when the key is absent.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExchangeRateArrayList : Serializable {
    @SerializedName("exchange_rates")
    var exchangeRates: ArrayList<ExchangeRate>? = null
}
