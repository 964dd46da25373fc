package com.zoho.invoice.modules.transactions.refund.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A mode a refund can be paid through; stored with the organization's refund modes. */
class RefundModes : Serializable {
    @SerializedName("payment_mode_id")
    var payment_mode_id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("is_default")
    var is_default: Boolean = false
}
