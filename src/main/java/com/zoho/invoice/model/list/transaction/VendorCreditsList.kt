package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VendorCreditsList : Serializable {
    @SerializedName("vendor_credit_bill_id")
    var vendor_credit_bill_id: String? = null
}
