package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EwayBillSettings : Serializable {
    @SerializedName("password")
    var password: String? = null

    @SerializedName("eway_bill_user_name")
    var ewayBillUserName: String? = null

    @SerializedName("is_eway_bill_enabled")
    var isEwayBillEnabled: Boolean = false

    @SerializedName("is_active")
    var isActive: Boolean = false

    /** The organisation's tax registration number (GSTIN) the e-way bill account is registered under. */
    @SerializedName("tax_reg_no")
    var taxRegNumber: String? = null
}
