/*
 * One tax rate Gson reads from JSON. TaxRateObj holds a list of them under data.tax_rates.
 */
package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxRateDetails : Serializable {

    @SerializedName("tax_specific_type")
    var tax_specific_type: String? = null

    @SerializedName("name")
    var name: String? = null
}
