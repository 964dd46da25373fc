/*
 * Retrofit declarations for three SMS OTP POST calls. Send and resend put the customer id in the
 * URL path, while verify and resend send their params as query entries; each returns the raw
 * response body.
 */
package app.otp

import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.QueryMap
import okhttp3.ResponseBody

/**
 * API for sending, verifying and resending SMS OTPs.
 */
interface SmsOtpApi {

    @POST("customers/{customer_id}/sms/sendotp")
    suspend fun sendOtp(
        @Path("customer_id") customerId: String
    ): ResponseBody

    @POST("customers/sms/verifyotp")
    suspend fun verifyOtp(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @POST("customers/{customer_id}/sms/resendotp")
    suspend fun resendOtp(
        @Path("customer_id") customerId: String,
        @QueryMap params: Map<String, String>
    ): ResponseBody
}
