package com.zoho.invoice.model.organization.meta

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One parameter of a custom button's function, as the server sends it and the local table keeps it. */
class FunctionParamItem : Serializable {
    @SerializedName("param_name")
    var paramName: String? = null

    @SerializedName("param_value")
    var paramValue: String? = null

    @SerializedName("sample_value")
    var sampleValue: String? = null

    @SerializedName("param_type")
    var paramType: String? = null

    @SerializedName("param_order")
    var paramOrder: Int? = null

    @SerializedName("is_additional_param")
    var isAdditionalParam: Boolean = false
}
