package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentGateway : Serializable {

    @SerializedName("gateway_name")
    var gateway_name: String? = null

    @SerializedName("is_rejected_gateway")
    var isRejectedGateway: Boolean = false

    @SerializedName("additional_field1")
    var additional_field1: String? = null

    /** The organization's preferred gateway for new transactions. */
    @SerializedName("is_prefered_gateway")
    var is_prefered_gateway: Boolean = false

    /** Set on the loaded gateways that match a preferred one, so the form preselects it. */
    var isDefault: Boolean = false

    @SerializedName("gateway_name_formatted")
    var gateway_name_formatted: String? = null

    @SerializedName("currency_id")
    var currency_id: String? = null
}
