/*
 * Gson model of one gateway mode with its display name and the names of the gateways it contains.
 */
package location.model

import com.google.gson.annotations.SerializedName

class GatewayMode {
    @SerializedName("mode")
    val mode: String? = null

    @SerializedName("display_name")
    val displayName: String? = null

    @SerializedName("gateway_list")
    val gatewayList: ArrayList<GatewayName>? = null

}
