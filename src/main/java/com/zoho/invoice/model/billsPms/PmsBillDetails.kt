/*
 * Holds one bill as Gson reads it, keyed by the @SerializedName names. Amounts and the date arrive
 * already formatted as text, so nothing here parses or computes them.
 */
package com.zoho.invoice.model.billsPms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PmsBillDetails : Serializable {

    @SerializedName("bill_id")
    var billId: String? = null

    @SerializedName("bill_number")
    var billNumber: String? = null

    @SerializedName("vendor_name")
    var vendorName: String? = null

    @SerializedName("total_formatted")
    var totalFormatted: String? = null

    @SerializedName("date_formatted")
    var dateFormatted: String? = null

    @SerializedName("billable_amount_formatted")
    var billableAmountFormatted: String? = null
}
