/*
 * One country entry with its code, name, VAT effective date as text and msc_name, all nullable;
 * EuCountryObj holds a list of them.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Emirates : Serializable {

    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName("vat_effective_date")
    var vat_effective_date: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("msc_name")
    var msc_name: String? = null
}
