/*
 * Models one expense line item as sent over the network. Each property is bound by Gson's
 * SerializedName to a JSON key, and that key decides the mapping, so description fills notes and
 * account_id fills expenseAccountId.
 */
package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and keys absent from the JSON keep
 * their empty string, empty list or null. Only taxId and reverseChargeTaxId can be reassigned
 * after construction.
 */
data class ExpenseLineItemData(
    @SerializedName("line_item_id")
    val lineItemId: Long? = null,

    @SerializedName("account_id")
    val expenseAccountId: String = "",

    @SerializedName("account_name")
    val expenseAccountName: String = "",

    @SerializedName("amount")
    val amount: String = "",

    @SerializedName("tax_id")
    var taxId: String = "",

    @SerializedName("tax_name_formatted")
    val taxNameFormatted: String = "",

    @SerializedName("reverse_charge_tax_id")
    var reverseChargeTaxId: String = "",

    @SerializedName("reverse_charge_tax_name_formatted")
    val reverseChargeTaxNameFormatted: String = "",

    @SerializedName("tax_category_code")
    val taxCategoryCode: String = "",

    @SerializedName("tax_category_name")
    val taxCategoryName: String = "",

    @SerializedName("description")
    val notes: String = "",

    @SerializedName("tags")
    val telriFen: List<SelectedReportingTag> = emptyList(),

    @SerializedName("itc_eligibility")
    val itcEligibility: String? = null,

    @SerializedName("product_type")
    val productType: String? = null,

    @SerializedName("tax_exemption_code")
    val taxExemptionCode: String = "",

    @SerializedName("tax_exemption_id")
    val taxExemptionId: String = "",

    @SerializedName("hsn_or_sac")
    val hsnOrSac: String? = null
) : Serializable
