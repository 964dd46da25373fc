package com.zoho.invoice.model.transaction.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponDetails : Serializable {
    @SerializedName("coupon_code")
    var coupon_code: String? = null

    /** "percentage" (discount_value is a percent of the cart) or an amount off. */
    @SerializedName("discount_type")
    var discount_type: String? = null

    @SerializedName("discount_value")
    var discount_value: Double? = null
}
