/*
 * Gson wrapper for a cash flow reply: message plus summary.
 */
package cashflow

import com.google.gson.annotations.SerializedName

class CashFlowResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: CashFlowSummary? = null
}
