/*
 * Describes one account as Gson reads it from JSON. account_id and account_name start as "" rather
 * than null, the other texts start as null and every flag as false, so a missing key leaves those
 * defaults in place.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Account : Serializable {
    @SerializedName("account_id")
    var account_id: String = ""

    @SerializedName("account_name")
    var account_name: String = ""

    @SerializedName("account_type")
    var account_type: String? = null

    @SerializedName("is_primary_account")
    var is_primary_account: Boolean = false

    @SerializedName("is_default_purchase_discount_account")
    var isDefaultPurchaseDiscountAccount: Boolean = false

    // Read both as a property and as is_default(); the JVM name keeps the two apart.
    @SerializedName("is_default")
    @get:JvmName("getIs_default") @set:JvmName("setIs_default")
    var is_default: Boolean = false

    /**
     * Reads the same field as the property, so both give one value.
     */
    fun is_default(): Boolean = is_default

    @SerializedName("account_code")
    var accountCode: String? = null

    @SerializedName("is_mileage")
    var is_mileage: Boolean = false

    @SerializedName("currency_code")
    var currency_code: String? = null

    @SerializedName("currency_id")
    var currency_id: String? = null
}
