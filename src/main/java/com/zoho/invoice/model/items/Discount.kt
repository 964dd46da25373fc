/*
 * Carries one discount's account, amount, order and percent under their JSON keys;
 * computedDiscount has no @SerializedName, and amount and percent are kept as strings.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discount(
    @SerializedName("discount_account")
    var discountAccount: String? = null,
    @SerializedName("discount_amount")
    var discountAmount: String? = null,
    @SerializedName("discount_order")
    var discountOrder: Int? = null,
    @SerializedName("discount_percent")
    var discountPercent: String? = null,
    var computedDiscount: String? = null
) : Serializable
