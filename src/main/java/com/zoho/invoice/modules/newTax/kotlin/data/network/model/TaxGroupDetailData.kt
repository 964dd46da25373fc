package com.zoho.invoice.modules.newTax.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One tax of a tax group: the group and the tax it holds (a group's taxes add up to its rate). */
data class TaxGroupDetailData(
    @SerializedName("tax_group_id")
    val taxGroupId: String = "",
    @SerializedName("tax_id")
    val taxId: String = "",
) : Serializable
