package salesregister

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * A register session: what the cashier enters when opening (opening cash) or closing (closing
 * cash) it, with notes, and the session details the server sends back.
 */
data class SalesRegister(
    @SerializedName("opening_cash_amount")
    var openingCashAmount: String? = null,
    @SerializedName("closing_cash_amount")
    var closingAmount: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("session_number")
    var sessionNumber: String? = null,
    @SerializedName("opened_time_formatted")
    var sessionOpenedTime: String? = null,
    @SerializedName("opened_time")
    var sessionOpenedTimeUnformatted: String? = null,
    @SerializedName("status")
    var sessionStatus: String? = null,
    @SerializedName("status_formatted")
    var sessionStatusFormatted: String? = null,
) {
    /**
     * The request body for opening (the opening cash) or closing (the closing cash) the session,
     * with the notes. Null values are left out.
     */
    fun toRequestJson(isOpening: Boolean): String {
        val json = JSONObject()
        if (isOpening) {
            json.put("opening_cash_amount", openingCashAmount)
        } else {
            json.put("closing_cash_amount", closingAmount)
        }
        json.put("notes", notes)
        return json.toString()
    }
}
