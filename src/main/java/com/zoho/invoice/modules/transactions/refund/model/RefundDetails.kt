package com.zoho.invoice.modules.transactions.refund.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One refund of a payment, credit note or vendor credit, as listed under its refund history. */
class RefundDetails : Serializable {
    /** The refunded amount in the transaction's currency. */
    @SerializedName("amount_fcy")
    var amount_fcy: Double? = null

    @SerializedName("refund_id")
    var refundId: String? = null

    /** The refund date in the API form ("2024-03-01"). */
    @SerializedName("date")
    var date: String? = null

    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("refund_mode")
    var refund_mode: String? = null

    @SerializedName("reference_number")
    var reference_number: String? = null

    @SerializedName("description")
    var description: String? = null

    /** The rate against the base currency, as the exchange rate dialog edits it. */
    @SerializedName("exchange_rate")
    var exchange_rate: String? = null

    @SerializedName("currency_code")
    var currency_code: String? = null
}
