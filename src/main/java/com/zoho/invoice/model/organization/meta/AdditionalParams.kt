/*
 * Holds one name and value pair of a custom button's extra parameters. Both are strings that Gson
 * may leave null.
 */
package com.zoho.invoice.model.organization.meta

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdditionalParams : Serializable {
    @SerializedName("param_value")
    var paramValue: String? = null

    @SerializedName("param_name")
    var paramName: String? = null
}
