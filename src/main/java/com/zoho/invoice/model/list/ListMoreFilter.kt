/*
 * Holds one extra list filter: its id, title, hint, current value and the id of the selected
 * choice. All fields are text and null when absent.
 */
package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ListMoreFilter : Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("selected_id")
    var selectedID: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("hint")
    var hint: String? = null
}
