/*
 * Wraps a "results" list of Emirates entries, which is null when absent.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EuCountryObj : Serializable {
    @SerializedName("results")
    var results: ArrayList<Emirates>? = null
}
