package com.zoho.finance.model.customfields

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A lookup column that depends on another field: the placeholder of the field it depends on,
 * its label and the request parameter that carries the parent's value. Equal by value, so a
 * column is registered on its parent only once.
 */
data class DependentColumnList(
    @SerializedName("dependent_on") var dependentOn: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("param_name") var paramName: String? = null
) : Serializable
