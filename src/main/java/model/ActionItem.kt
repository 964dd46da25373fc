/*
 * Serializable holder of one id, read by Gson from "id".
 */
package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActionItem : Serializable {

    @SerializedName("id")
    var id: String? = null
}
