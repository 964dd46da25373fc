/*
 * One brand with its id; isSelected comes from the "is_selected" key and is false when that key is
 * missing.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Brand : Serializable {

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("brand_id")
    var brand_id: String? = null

    @SerializedName("is_selected")
    var isSelected: Boolean = false
}
