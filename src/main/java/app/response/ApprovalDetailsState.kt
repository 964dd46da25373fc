package app.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/** One record of a custom module, its fields as the server sent them. */
class ApprovalDetailsState : BaseResponse() {
    @SerializedName("data")
    var data: JsonObject? = null
}
