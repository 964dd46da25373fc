/*
 * Gson reads the "countries" key into results, which stays null when the key is absent.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's country list. */
class CountryListObject : Serializable {
    @SerializedName("countries")
    var results: ArrayList<Country>? = null
}
