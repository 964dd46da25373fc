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

    @SerializedName("is_default_purchase_discount_account")
    var isDefaultPurchaseDiscountAccount: Boolean = false
}
