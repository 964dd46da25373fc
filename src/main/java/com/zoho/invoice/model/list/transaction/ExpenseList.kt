package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExpenseList : Serializable {
    @SerializedName("vendor_name")
    var vendorName: String? = null

    @SerializedName("customer_name")
    var customerName: String? = null

    @SerializedName("expense_id")
    var expense_id: String? = null

    @SerializedName("account_name")
    var account_name: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("paid_through_account_name")
    var paidThroughAccountName: String? = null
}
