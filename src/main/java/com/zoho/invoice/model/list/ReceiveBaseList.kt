/*
 * Holds three JSON values read by Gson. convert_to_bill is a nullable Boolean, so an absent key
 * leaves null rather than false.
 */
package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReceiveBaseList : Serializable {
    @SerializedName("receive_id")
    var receive_id: String? = null

    @SerializedName("item_type")
    var item_type: String? = null

    @SerializedName("convert_to_bill")
    var convert_to_bill: Boolean? = null
}
