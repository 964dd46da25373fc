/*
 * Gson envelope whose data key holds the gateway settings.
 */
package location.model

import com.google.gson.annotations.SerializedName

class GatewaySettingsResponse {
    @SerializedName("data")
    val data: GatewaySettings? = null

}
