package com.zoho.invoice.modules.transactions.refund.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One refund of a payment, credit note or vendor credit, as listed under its refund history. */
class RefundDetails : Serializable {
    /** The refunded amount in the transaction's currency. */
    @SerializedName("amount_fcy")
    var amount_fcy: Double? = null
}
