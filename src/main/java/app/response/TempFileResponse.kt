package app.response

import com.google.gson.annotations.SerializedName

/** The answer to a temporary-file upload. Holds the API's status code and message. */
class TempFileResponse {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null
}
