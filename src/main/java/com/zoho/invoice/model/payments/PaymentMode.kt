package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentMode : Serializable {

    @SerializedName("name")
    var name: String? = null
}
