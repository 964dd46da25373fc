package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.PaymentGateway
import java.io.Serializable

/** The online payment gateways a transaction can be paid through. */
class PaymentOptions : Serializable {
    @SerializedName("payment_gateways")
    var payment_gateways: ArrayList<PaymentGateway>? = null
}
