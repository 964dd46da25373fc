package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VendorCreditsList : Serializable {
    @SerializedName("vendor_credit_bill_id")
    var vendor_credit_bill_id: String? = null

    @SerializedName("vendor_credit_id")
    var vendor_credit_id: String? = null

    @SerializedName("vendor_credit_number")
    var vendor_credit_number: String? = null

    @SerializedName("balance_formatted")
    var balanceFormatted: String? = null

    @SerializedName("e_invoice_status")
    var eInvoiceStatus: String? = null
}
