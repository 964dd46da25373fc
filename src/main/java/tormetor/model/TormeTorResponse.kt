/*
 * Gson-mapped response carrying one cash transaction and a message; each stays null when absent.
 */
package tormetor.model

import tormeTor.data.model.TormeTorData
import com.google.gson.annotations.SerializedName

class TormeTorResponse {

    @SerializedName("cash_transaction")
     val cashTransaction: TormeTorData? = null

    @SerializedName("message")
    val message: String? = null
}
