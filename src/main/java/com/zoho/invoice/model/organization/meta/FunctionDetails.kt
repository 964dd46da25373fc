/*
 * Wraps the function_param list of FunctionParamItem entries. It is null when the key is absent.
 */
package com.zoho.invoice.model.organization.meta

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FunctionDetails : Serializable {
    @SerializedName("function_param")
    var functionParam: ArrayList<FunctionParamItem>? = null
}
