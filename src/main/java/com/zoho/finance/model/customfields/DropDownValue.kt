package com.zoho.finance.model.customfields

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One option of a dropdown or multi-select custom field. */
class DropDownValue : Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("order")
    var order: Int = 0

    @SerializedName("is_active")
    var is_active: Boolean = true
}
