/*
 * One manufacturer with its id; isSelected comes from "is_selected" and reads false when the key
 * is missing.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Manufacturer : Serializable {

    @SerializedName("manufacturer")
    var manufacturer: String? = null

    @SerializedName("manufacturer_id")
    var manufacturer_id: String? = null

    @SerializedName("is_selected")
    var isSelected: Boolean = false
}
