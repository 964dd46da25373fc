package com.zoho.invoice.model.priceList

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One volume-pricing bracket of a price list: the rate for quantities from start to end. */
class PriceBrackets : Serializable {
    @SerializedName("start_quantity")
    var start_quantity: Double? = null

    /** Null or 0 for an open-ended last bracket. */
    @SerializedName("end_quantity")
    var end_quantity: Double? = null

    @SerializedName("pricebook_rate")
    var pricebook_rate: String? = null

    @SerializedName("pricebook_discount")
    var pricebook_discount: String? = null
}
