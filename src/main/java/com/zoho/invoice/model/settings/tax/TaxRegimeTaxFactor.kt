/*
 * One tax factor option Gson reads from JSON: raw value, display text, and the supported entities
 * as one unparsed string.
 */
package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxRegimeTaxFactor : Serializable {

    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var valueFormatted: String? = null

    @SerializedName("supported_entities")
    var supportedEntities: String? = null
}
