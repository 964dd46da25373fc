package com.zoho.invoice.model.organization.meta

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomButton : Serializable {
    @SerializedName("custombutton_id")
    var custombuttonId: String? = null

    @SerializedName("entity_ids")
    var entityIDs: ArrayList<String>? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("name")
    var name: String? = null
}
