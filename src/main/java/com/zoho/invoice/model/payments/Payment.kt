package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to fetching one payment: the payment under "payment". */
class Payment : Serializable {
    @SerializedName("payment")
    var payment: PaymentDetails? = null
}
