package otp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model. Each getter returns null when the response leaves out that field.
 */
class OtpData {
    @SerializedName("message")
    private var message: String? = null

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("otp_id")
    private var otpId: String? = null

    fun getMessage(): String? {
        return message
    }

    fun getOtpId(): String? {
        return otpId
    }

    fun getStatus(): String? {
        return status
    }
}
