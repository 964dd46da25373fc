package com.zoho.invoice.model.transaction.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponListObj : Serializable {
}
