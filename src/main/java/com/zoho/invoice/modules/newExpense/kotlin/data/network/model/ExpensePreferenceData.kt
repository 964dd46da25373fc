/*
 * Gson-mapped expense preferences. Since every property is defaulted, a missing key leaves the
 * employee flag false and both string settings empty.
 */
package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpensePreferenceData(
    @SerializedName("can_show_employee")
    val canShowEmployee: Boolean = false,

    @SerializedName("default_markup_percent")
    val defaultMarkupPercent: String = "",

    @SerializedName("tax_override_preference")
    val taxOverridePreference: String = ""
) : Serializable
