package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A custom sub-status of an order and the status it belongs to. */
class CustomStatusDetails : Serializable {
    @SerializedName("status_code")
    var status_code: String? = null

    @SerializedName("parent_status")
    var parent_status: String? = null

    @SerializedName("display_name")
    var display_name: String? = null
}
