package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CMRecord : Serializable {

    @SerializedName("record_name")
    var recordName: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("created_by")
    var createdBy: String? = null

    @SerializedName("record_id")
    var recordId: String? = null
}
