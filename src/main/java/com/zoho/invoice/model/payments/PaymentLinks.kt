package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentLinks : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("payment_amount")
    var payment_amount: String? = null

    @SerializedName("customer_name")
    var customer_name: String? = null

    @SerializedName("company_name")
    var company_name: String? = null
}
