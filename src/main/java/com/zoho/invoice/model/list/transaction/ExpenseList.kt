package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExpenseList : Serializable {
    @SerializedName("vendor_name")
    var vendorName: String? = null

    @SerializedName("customer_name")
    var customerName: String? = null
}
