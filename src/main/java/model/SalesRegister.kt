package model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/**
 * A cash-register session: the register, who opened it and when, the cash counted when opening
 * or closing and the notes entered.
 */
data class SalesRegister(
    @SerializedName("salesregister_id")
    val registerId: String? = null,
    @SerializedName("register_name")
    val registerName: String? = null,
    @SerializedName("opening_cash_amount")
    var openingCashAmount: String? = null,
    @SerializedName("closing_cash_amount")
    val closingAmount: String? = null,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("opened_by")
    val openedBy: String? = null,
    @SerializedName("session_opened_time")
    val sessionOpenedTime: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("currency_code")
    val currency: String? = null
) : Serializable {

    /**
     * The body of the open (isOpening) or close request: the matching cash amount and the notes.
     * Null values are left out.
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
