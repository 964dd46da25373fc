package response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/** The records of other modules related to a custom module record, as the server sent them. */
class RelatedEntityResponse : BaseResponse() {
    @SerializedName("data")
    var data: JsonObject? = null
}
