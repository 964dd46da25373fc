package currency

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A rate of a currency effective from a date, as the add-rate sheet shows and sends it. */
data class CurrencyExchangeRate(
    @SerializedName("rate")
    val rate: String? = null,
    @SerializedName("effective_date")
    val effectiveDate: String? = null,
) : Serializable
