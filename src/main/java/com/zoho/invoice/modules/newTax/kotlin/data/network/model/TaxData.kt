package com.zoho.invoice.modules.newTax.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * A tax as the API sends it: in the tax list (for the pickers and the calculation) and in a
 * transaction's tax breakdown, where taxAmount is the share of that tax.
 */
data class TaxData(
    @SerializedName("tax_id")
    val taxId: String = "",
    @SerializedName("tax_name")
    val taxName: String? = null,
    @SerializedName("tax_name_formatted")
    val taxNameFormatted: String? = null,
    @SerializedName("tax_amount")
    val taxAmount: BigDecimal? = null,
    @SerializedName("tax_percentage")
    val taxPercentage: Double = 0.0,
    @SerializedName("tax_percentage_formatted")
    val taxPercentageFormatted: String? = null,
    @SerializedName("tax_type")
    val taxType: String? = null,
    @SerializedName("tax_type_formatted")
    val taxTypeFormatted: String? = null,
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false,
) : Serializable
