package deletion

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/** What deleting a record would affect, as the server reports it before the delete. */
class DeleteDetailsResponse : BaseResponse() {
    @SerializedName("data")
    var data: JsonObject? = null
}
