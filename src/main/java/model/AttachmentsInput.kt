package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AttachmentsInput : Serializable {
    @SerializedName("attachments")
    var attachments: String? = null

    @SerializedName("items")
    var items: String? = null
}
