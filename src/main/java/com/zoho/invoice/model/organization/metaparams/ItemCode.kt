package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemCode : Serializable {
    @SerializedName("value_node")
    var valueNode: String? = null

    @SerializedName("field_name")
    var fieldName: String? = null

    @SerializedName("can_allow_creation")
    var canAllowCreation: Boolean = false
}
