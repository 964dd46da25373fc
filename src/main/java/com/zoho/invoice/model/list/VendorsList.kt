package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VendorsList : Serializable {

    @SerializedName("outstanding_payable_amount_formatted")
    var outstanding_payable_amount_formatted: String? = null

    @SerializedName("unused_credits_payable_amount_formatted")
    var unused_credits_payable_amount_formatted: String? = null

    @SerializedName("vendor_bank_account")
    var vendor_bank_account: String? = null

    @SerializedName("contact_id")
    var contact_id: String? = null

    @SerializedName("email")
    var email: String? = null
}
