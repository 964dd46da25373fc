/*
 * Wraps the "currencies" list of Currency, which Gson leaves null when the key is absent.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.Currency
import java.io.Serializable

class CurrencyList : Serializable {
    @SerializedName("currencies")
    var currencies: ArrayList<Currency>? = null
}
