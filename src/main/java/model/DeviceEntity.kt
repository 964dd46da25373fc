package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeviceEntity : Serializable {

    @SerializedName("address")
    var address: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null
}
