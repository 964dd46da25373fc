/*
 * Holds a price book's markup or markdown settings: whether prices go up, the percentage as text,
 * and how results are rounded.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PriceBookMargin : Serializable {

    @SerializedName("is_increase")
    var is_increase: Boolean = false

    @SerializedName("percentage")
    var percentage: String? = null

    @SerializedName("rounding_type")
    var rounding_type: String? = null

    @SerializedName("decimal_place")
    var decimal_place = 0
}
