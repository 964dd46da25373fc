package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentHistoryData : Serializable {

    @SerializedName("payments")
    var payments: String? = null

    @SerializedName("threshold_in_minutes")
    var thresholdInMinutes: String? = null
}
