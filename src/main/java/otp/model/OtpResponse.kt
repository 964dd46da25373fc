package otp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model. data is null when the response has no "data" field.
 */
class OtpResponse {
    @SerializedName("data")
    private var data: OtpData? = null

    fun getData(): OtpData? {
        return data
    }
}
