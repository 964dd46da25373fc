/*
 * Gson model for one address-format placeholder group: a label and its nullable values.
 */
package app.model.address

import com.google.gson.annotations.SerializedName
import addressformat.AddressFormatValue

data class AddressFormatPlaceHolders(
    @SerializedName("values")
    val values: List<AddressFormatValue?>? = null,
    @SerializedName("label")
    val label: String? = null
)
