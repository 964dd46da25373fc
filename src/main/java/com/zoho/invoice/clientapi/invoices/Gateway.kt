package com.zoho.invoice.clientapi.invoices

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment gateway a card can be charged through; "asynchronous" gateways cannot charge a new card. */
class Gateway : Serializable {
    @SerializedName("payment_type")
    var paymentType: String? = null

    @SerializedName("gateway_name")
    var name: String? = null
}
