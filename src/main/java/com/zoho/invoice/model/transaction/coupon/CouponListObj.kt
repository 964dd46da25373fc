package com.zoho.invoice.model.transaction.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The coupons the server finds valid for a transaction. */
class CouponListObj : Serializable {
    @SerializedName("coupons")
    var coupons: ArrayList<CouponDetails>? = null
}
