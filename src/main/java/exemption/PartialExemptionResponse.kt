package exemption

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer to saving the partial exemption preference (request 131): the preference
 * as it now stands.
 */
class PartialExemptionResponse : Serializable {
    @SerializedName("partial_exemption_settings")
    var details: Details? = null

    class Details : Serializable {
        /** Whether partial exemption is on; absent when the server did not say. */
        @SerializedName("is_partial_exemption_enabled")
        var enabled: Boolean? = null
    }
}
