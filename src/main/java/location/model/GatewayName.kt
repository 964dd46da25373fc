/*
 * Gson model that holds just a gateway's name.
 */
package location.model

import com.google.gson.annotations.SerializedName

class GatewayName {

    @SerializedName("name")
    val name: String? = null

}
