/*
 * One tax code Gson reads from JSON: the code text and its id, both null when their keys are
 * absent.
 */
package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AvalaraTaxCode : Serializable {

    @SerializedName("tax_code")
    var tax_code: String? = null

    @SerializedName("tax_code_id")
    var tax_code_id: String? = null
}
