package app.otp

import http.Path2
import http.Post
import http.QueryMap
import okhttp3.ResponseBody

/**
 * API for sending, verifying and resending SMS OTPs.
 */
interface SmsOtpApi {

    @Post("customers/{customer_id}/sms/sendotp")
    suspend fun sendOtp(
        @Path2("customer_id") customerId: String
    ): ResponseBody

    /**
     * Unlike send and resend, verify has no customer id in the path, so everything it needs goes
     * in the query parameters.
     */
    @Post("customers/sms/verifyotp")
    suspend fun verifyOtp(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @Post("customers/{customer_id}/sms/resendotp")
    suspend fun resendOtp(
        @Path2("customer_id") customerId: String,
        @QueryMap params: Map<String, String>
    ): ResponseBody
}
