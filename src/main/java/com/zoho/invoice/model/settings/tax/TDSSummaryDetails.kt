/*
 * One TDS summary line from JSON: name, percentage, and the amount both as a nullable Double and
 * as formatted text. A missing number stays null, not zero.
 */
package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TDSSummaryDetails : Serializable {
    @SerializedName("tds_name")
    var tds_name: String? = null

    @SerializedName("tds_amount_formatted")
    var tds_amount_formatted: String? = null

    @SerializedName("tds_amount")
    var tds_amount: Double? = null

    @SerializedName("tds_percentage")
    var tds_percentage: Double? = null
}
