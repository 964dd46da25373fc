/*
 * Holds one cash-in or cash-out transaction as read by Gson and turns the editable fields back
 * into a JSON request body. `nextAction` has no @SerializedName, so Gson maps it under its field
 * name.
 */
package tormeTor.data.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.util.StringUtils
import org.json.JSONObject
import java.io.Serializable

/**
 * Response model for Cash In / Cash Out transactions.
 *
 */
class TormeTorData : Serializable {

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("user")
    var user: String? = null

    @SerializedName("notes")
    var notes: String? = null


    @SerializedName("reason_id")
    var reasonId: String? = null


    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var statusFormatted: String? = null

    @SerializedName("amount_formatted")
    var amountFormatted: String? = null

    @SerializedName("created_time_formatted")
    var createdTimeFormatted: String? = null


    @SerializedName("cash_transaction_type")
    var cashTransactionType: String? = null

    @SerializedName("cash_transaction_id")
    var cashTransactionId: String? = null


    var nextAction : String?=null


    /**
     * Builds a body from amount, notes and reason_id only. org.json drops a key whose value is
     * null, so an amount of "12.50" with null notes gives {"amount":"12.50","reason_id":...}.
     */
    fun constructRequestJson() : String {
        val mObject = JSONObject()
        mObject.put("amount",amount)
        mObject.put("notes",notes)
        mObject.put("reason_id",reasonId)
        // The next_action key is added only when StringUtils.isNotEmpty accepts the value.
        if(StringUtils.isNotEmpty(nextAction))
            mObject.put("next_action",nextAction)
        return mObject.toString()
    }





}
