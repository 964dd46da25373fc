/*
 * Gson maps a JSON country and country code, each left null when absent, into this Serializable
 * value.
 */
package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlaceOfSupplyData(
    @SerializedName("country") val country: String? = null,
    @SerializedName("country_code") val countryCode: String? = null
): Serializable
