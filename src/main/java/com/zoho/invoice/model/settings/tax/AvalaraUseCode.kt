/*
 * One use code Gson reads from JSON: its id, the code and a description, each null when its key is
 * absent.
 */
package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AvalaraUseCode : Serializable {

    @SerializedName("use_code_id")
    var use_code_id: String? = null

    @SerializedName("use_code")
    var use_code: String? = null

    @SerializedName("description")
    var description: String? = null
}
