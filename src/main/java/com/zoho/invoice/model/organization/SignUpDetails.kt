/*
 * Holds four sign-up values that Gson maps from their JSON keys. Each stays null when its key is
 * absent.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SignUpDetails : Serializable {
    @SerializedName("company_name")
    var companyName: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null
}
