package response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/** The values a record's field may take, filtered as asked. */
class FieldValuesResponse : BaseResponse() {
    @SerializedName("data")
    var data: JsonObject? = null
}
