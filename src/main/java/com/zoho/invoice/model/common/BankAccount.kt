package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankAccount : Serializable {

    @SerializedName("account_name")
    var accountName: String? = null

    @SerializedName("account_id")
    var accountID: String? = null

    @SerializedName("account_number")
    var accountNumber: String? = null

    @SerializedName("bank_name")
    var bankName: String? = null

    @SerializedName("last_modified_time")
    var lastModifiedTime: String? = null

    @SerializedName("last_modified_by_name")
    var lastModifiedByName: String? = null

    @SerializedName("last_modified_time_description")
    var lastModifiedTimeDescription: String? = null
}
