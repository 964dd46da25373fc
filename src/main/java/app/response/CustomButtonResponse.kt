package app.response

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/** Answer of running a custom button: what the button asks the app to do next. */
class CustomButtonResponse : BaseResponse() {
    @SerializedName("response")
    var response: TriggerResponseBody? = null
}
