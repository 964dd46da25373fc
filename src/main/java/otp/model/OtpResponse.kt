/*
 * Gson wrapper holding the OTP payload under the "data" key.
 */
package otp.model

import com.google.gson.annotations.SerializedName

class OtpResponse {
    @SerializedName("data")
    var data: OtpData? = null
}
