/*
 * Holds an item's package length, width, height and weight with their units. Every measure stays
 * text, so it is kept exactly as received, and each is null when its key is absent.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemPackageDetails : Serializable {

    @SerializedName("length")
    var length: String? = null

    @SerializedName("width")
    var width: String? = null

    @SerializedName("height")
    var height: String? = null

    @SerializedName("weight")
    var weight: String? = null

    @SerializedName("dimension_unit")
    var dimension_unit: String? = null

    @SerializedName("weight_unit")
    var weight_unit: String? = null
}
