package com.zoho.invoice.model.transaction.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponDetails : Serializable {
    @SerializedName("coupon_code")
    var coupon_code: String? = null
}
