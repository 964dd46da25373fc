package addressformat

import com.google.gson.annotations.SerializedName

/** One address placeholder: the label shown for it and the placeholder text inserted into the format. */
data class AddressFormatValue(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("placeholder")
    val placeholder: String? = null
)
