/*
 * Declares a suspending Retrofit POST that returns the raw response body; a null couponCode leaves
 * coupon_code out of the URL.
 */
package api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {

    @POST("fetchvalidcoupons")
    suspend fun fetchValidCoupons(
        @Body json: RequestBody,
        @Query("coupon_code") couponCode: String?
    ): ResponseBody
}
