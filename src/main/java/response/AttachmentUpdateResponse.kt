package response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/** The server's answer to a record's attachments being saved. */
class AttachmentUpdateResponse : BaseResponse() {
    @SerializedName("data")
    var data: JsonObject? = null
}
