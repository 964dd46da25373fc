/*
 * One row of a tax summary: the tax name with its taxable amount and tax amount, both given as
 * already formatted text.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxSummaryDetails : Serializable {

    @SerializedName("tax_name")
    var taxName: String? = null

    @SerializedName("taxable_amount_formatted")
    var taxableAmountFormatted: String? = null

    @SerializedName("tax_amount_formatted")
    var taxAmountFormatted: String? = null
}
