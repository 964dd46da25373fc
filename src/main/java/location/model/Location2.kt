package location.model

import com.google.gson.annotations.SerializedName

/** A card-reader location of the organization: its name and address, as the location list shows them. */
class Location2 {

    @SerializedName("id")
    var locationId: String? = null

    @SerializedName("display_name")
    var locationName: String? = null

    @SerializedName("address")
    var locationAddress: Address? = null

    fun name(): String? = locationName

    fun address(): Address? = locationAddress

    class Address {
        @SerializedName("line1")
        var line1: String? = null

        @SerializedName("line2")
        var line2: String? = null

        @SerializedName("city")
        var city: String? = null

        @SerializedName("state")
        var state: String? = null

        @SerializedName("country")
        var countryName: String? = null

        @SerializedName("postal_code")
        var postalCode: String? = null

        fun street1(): String? = line1

        fun street2(): String? = line2

        /** "City, State" from the parts that are set; null when neither is. */
        fun stateCity(): String? =
            listOf(city, state).filter { !it.isNullOrBlank() }.joinToString(", ").ifEmpty { null }

        fun country(): String? = countryName

        fun zipCode(): String? = postalCode
    }
}
