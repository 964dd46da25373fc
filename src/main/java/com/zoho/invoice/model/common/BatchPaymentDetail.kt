package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One part of a split payment: the payment mode name, the deposit account and the amount.
 */
class BatchPaymentDetail() : Serializable {
    @SerializedName("payment_mode")
    var paymentMode: String? = null

    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("amount")
    var amount: String? = null

    constructor(paymentMode: String?, accountId: String?, amount: String?) : this() {
        this.paymentMode = paymentMode
        this.accountId = accountId
        this.amount = amount
    }

    @SerializedName("amount_applied")
    var amountApplied: String? = null
}
