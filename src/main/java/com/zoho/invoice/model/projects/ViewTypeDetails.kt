/*
 * Gson model pairing an item name with an integer view type; both stay null when absent.
 */
package com.zoho.invoice.model.projects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ViewTypeDetails : Serializable {

    @SerializedName("item_name")
    var item_name: String? = null

    @SerializedName("view_type")
    var view_type: Int? = null
}
