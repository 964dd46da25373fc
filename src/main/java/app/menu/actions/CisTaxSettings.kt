package app.menu.actions

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/**
 * The organisation's CIS (or, for construction tax, CWT) settings as the settings screen edits
 * them. cisTaxes are the rates the percentage spinner offers, in its order after the placeholder.
 */
class CisTaxSettings : Serializable {
    @SerializedName("is_registered")
    var isCisRegistered: Boolean = false

    @SerializedName("type")
    var cisType: String? = null

    @SerializedName("utr")
    var utr: String? = null

    @SerializedName("nino")
    var nino: String? = null

    @SerializedName("percentage")
    var cisPercentage: String? = null

    @SerializedName("taxes")
    var cisTaxes: ArrayList<CisTax>? = null

    /**
     * The save body: the settings as JSON under "json". UTR and NINO are CIS-only and are left out
     * for construction tax; the percentage is sent only for registered non-contractors.
     */
    fun constructCISorCWTTaxJSONString(isConstructionTax: Boolean): HashMap<String, Any> {
        val json = JSONObject()
        json.put("is_registered", isCisRegistered)
        if (isCisRegistered) {
            json.put("type", cisType)
            if (!isConstructionTax) {
                json.put("utr", utr)
                json.put("nino", nino)
            }
            if (cisType != "contractor") {
                json.put("percentage", cisPercentage)
            }
        }
        return hashMapOf("json" to json.toString())
    }

    /** One rate offered for the CIS / CWT deduction. */
    class CisTax : Serializable {
        @SerializedName("value")
        var value: Double? = null
    }
}
