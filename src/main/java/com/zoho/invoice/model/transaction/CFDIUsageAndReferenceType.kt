/*
 * One option Gson reads from JSON: raw value, display text, and the list of tax regimes it
 * supports, which is null when the key is absent.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CFDIUsageAndReferenceType : Serializable {

    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var value_formatted: String? = null

    @SerializedName("supported_tax_regimes")
    var supported_tax_regimes: ArrayList<String>? = null
}
