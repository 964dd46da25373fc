package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SalesReceiptList : Serializable {

    @SerializedName("sales_receipt_id")
    var sales_receipt_id: String? = null

    @SerializedName("receipt_number")
    var receipt_number: String? = null

    @SerializedName("payment_mode")
    var payment_mode: String? = null
}
