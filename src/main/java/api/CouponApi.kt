package api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import ux.o
import ux.t

/**
 * Returns the raw body unparsed, so the caller must read and close it.
 */
interface CouponApi {

    @o("fetchvalidcoupons")
    suspend fun fetchValidCoupons(
        @ux.a_2 json: RequestBody,
        @t("coupon_code") couponCode: String?
    ): ResponseBody
}
