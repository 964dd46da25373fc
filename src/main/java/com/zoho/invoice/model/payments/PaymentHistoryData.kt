package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Recent fund transfers to a vendor, shown as a warning before another transfer. */
class PaymentHistoryData : Serializable {

    @SerializedName("payments")
    var payments: ArrayList<PaymentHistory>? = null

    @SerializedName("threshold_in_minutes")
    var thresholdInMinutes: String? = null

    /** One earlier transfer: its payment number, when it was made, amount, status and transfer type. */
    class PaymentHistory : Serializable {
        @SerializedName("payment_number")
        var paymentNumber: String? = null

        @SerializedName("created_time")
        var createdTime: String? = null

        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("payment_status")
        var paymentStatus: String? = null

        @SerializedName("formatted_transfer_type")
        var formattedTransferType: String? = null
    }
}
