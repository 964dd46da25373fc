package com.zoho.invoice.model.integration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StripeGateway : Serializable {
    @SerializedName("state")
    var state: String? = null

    @SerializedName("gateway_name")
    var gateway_name: String? = null

    @SerializedName("error_description")
    var error_description: String? = null

    @SerializedName("error")
    var error: String? = null

    @SerializedName("code")
    var code: String? = null
}
