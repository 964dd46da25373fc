package cashreason

import com.google.gson.annotations.SerializedName
import reason.CashInOutReason

/**
 * Response of the cash transaction reasons list.
 */
class TormeTorReasonsResponse {
    @SerializedName("reasons")
    val reasons: ArrayList<CashInOutReason>? = null
}
