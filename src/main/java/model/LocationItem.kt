/*
 * A location's id and name, read by Gson from location_id and location_name.
 */
package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocationItem : Serializable {
    @SerializedName("location_id")
    var id: String? = null

    @SerializedName("location_name")
    var name: String? = null
}
