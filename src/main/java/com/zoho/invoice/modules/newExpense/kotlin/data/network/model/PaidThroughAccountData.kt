/*
 * Gson maps one account record from JSON into this immutable, Serializable value, using the keys
 * named in the annotations.
 */
package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a missing JSON key leaves its fallback in place: empty text,
 * an empty list, false, or null for type and code.
 */
data class PaidThroughAccountData(
    @SerializedName("account_id") val accountId: String = "",
    @SerializedName("account_name") val accountName: String = "",
    @SerializedName("account_type") val accountType: String? = null,
    @SerializedName("account_type_formatted") val accountTypeFormatted: String? = null,
    @SerializedName("account_code") val accountCode: String? = null,
    @SerializedName("currency_code") val currencyCode: String = "",
    @SerializedName("currency_id") val currencyId: String = "",
    @SerializedName("associated_location_ids") val associatedLocationIds: List<String> = emptyList(),
    @SerializedName("disable_tax") val disableTax: Boolean = false
): Serializable
