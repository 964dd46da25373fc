/*
 * One tax treatment Gson reads from JSON, with value, display text and code. The sales and
 * purchase flags stay false when their keys are absent.
 */
package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxTreatments : Serializable {

    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var value_formatted: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("allowed_for_sales")
    var allowed_for_sales: Boolean = false

    @SerializedName("allowed_for_purchase")
    var allowed_for_purchase: Boolean = false
}
