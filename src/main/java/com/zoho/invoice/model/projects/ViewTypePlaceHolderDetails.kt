/*
 * Gson model of one label and value pair; either stays null when its key is absent.
 */
package com.zoho.invoice.model.projects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ViewTypePlaceHolderDetails : Serializable {

    @SerializedName("label")
    var label: String? = null

    @SerializedName("value")
    var value: String? = null
}
