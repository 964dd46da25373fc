/*
 * Holds one filter type and its count as read by Gson. The count is kept as text, not as a number.
 */
package com.zoho.invoice.model.list.ewaybill

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EWayBillsFilterDetails : Serializable {

    @SerializedName("filter_type")
    var filter_type: String? = null

    @SerializedName("count")
    var count: String? = null
}
