package currency

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A currency the organization may add: its code and display name. */
data class SupportedCurrency(
    @SerializedName("currency_code")
    val currencyCode: String? = null,
    @SerializedName("currency_name")
    val name: String? = null,
) : Serializable
