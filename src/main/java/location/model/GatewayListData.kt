/*
 * Gson model of a gateway list response that holds the available gateway modes and the configured
 * gateways.
 */
package location.model

import com.google.gson.annotations.SerializedName

class GatewayListData {

    @SerializedName("payment_gateway_details")
    val paymentGatewayDetails: ArrayList<GatewayMode>? = null

    @SerializedName("payment_gateways")
    val paymentGateways: ArrayList<GatewayConfig>? = null

}
