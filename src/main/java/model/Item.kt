package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An entry picked from the common spinner sheet: its id and its name. */
class Item : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null
}
