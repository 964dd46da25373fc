/*
 * One challan type Gson reads from JSON, with its raw value and the server's formatted display
 * text.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChallanType : Serializable {

    @SerializedName("challan_type")
    var challan_type: String? = null

    @SerializedName("challan_type_formatted")
    var challan_type_formatted: String? = null
}
