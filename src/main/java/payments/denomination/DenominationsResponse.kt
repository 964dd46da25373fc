/*
 * Gson-mapped holder for a list of denomination details; it stays null when the JSON omits it.
 */
package payments.denomination

import com.google.gson.annotations.SerializedName
import payments.data.model.DenominationDetail

class DenominationsResponse {

    @SerializedName("denominations")
    val denominations: ArrayList<DenominationDetail>? = null
}
