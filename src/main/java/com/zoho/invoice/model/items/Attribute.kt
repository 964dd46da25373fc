package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One attribute of an item variant: the attribute and the option chosen for this item. */
class Attribute : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("selected_option_name")
    var selected_option_name: String? = null
}
