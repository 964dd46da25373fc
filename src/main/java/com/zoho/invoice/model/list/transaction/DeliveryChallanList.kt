package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeliveryChallanList : Serializable {

    @SerializedName("raltatra_id")
    var raltatra_id: String? = null

    @SerializedName("raltatra_number")
    var raltatra_number: String? = null

    @SerializedName("reference_number")
    var reference_number: String? = null

    @SerializedName("invoiced_status")
    var invoiced_status: String? = null

    @SerializedName("invoiced_status_formatted")
    var invoiced_status_formatted: String? = null
}
