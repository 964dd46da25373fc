package otp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model. Each field is null when the response leaves it out.
 */
class OtpData {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("otp_id")
    var otpId: String? = null
}
