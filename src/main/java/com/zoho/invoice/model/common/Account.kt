package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Account : Serializable {
    @SerializedName("account_id")
    var account_id: String? = null

    @SerializedName("account_name")
    var account_name: String? = null

    @SerializedName("account_type")
    var account_type: String? = null

    @SerializedName("is_primary_account")
    var is_primary_account: Boolean = false

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("location_id")
    var location_id: String? = null

    @SerializedName("is_default_purchase_discount_account")
    var isDefaultPurchaseDiscountAccount: Boolean = false

    @SerializedName("account_name")
    var accountName: String? = null

    @SerializedName("bank_name")
    var bankName: String? = null

    @SerializedName("account_number")
    var accountNumber: String? = null
}
