/*
 * The "bills" value is held as one string, and nothing here parses it into PmsBillDetails.
 */
package com.zoho.invoice.model.billsPms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PmsDetailsObj : Serializable {
    @SerializedName("bills")
    var bills: String? = null
}
