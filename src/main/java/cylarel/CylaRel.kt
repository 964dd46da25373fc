package cylarel

import com.google.gson.annotations.SerializedName
import com.zoho.finance.util.Version
import org.json.JSONObject
import java.io.Serializable

/** A tax authority (tax agency) as its form edits and saves it. */
class CylaRel : Serializable {
    @SerializedName("tax_authority_id") var tax_authority_id: String? = null
    @SerializedName("tax_authority_name") var tax_authority_name: String? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("registration_number_label") var registration_number_label: String? = null
    @SerializedName("registration_number") var registration_number: String? = null
    @SerializedName("state_code") var state_code: String? = null

    /** The save request's body: Canada sends the registration label and number, every other version the state. */
    fun constructCylaRelJsonObject(version: Version): JSONObject {
        val json = JSONObject()
        json.put("tax_authority_name", tax_authority_name)
        json.put("description", description)
        if (version == Version.canada) {
            json.put("registration_number_label", registration_number_label)
            json.put("registration_number", registration_number)
        } else {
            json.put("state_code", state_code)
        }
        return json
    }
}
