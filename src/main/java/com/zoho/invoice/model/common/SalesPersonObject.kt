/*
 * Gson reads the list from the generic "data" key; it stays null when the response lacks that key.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.SalesPerson
import java.io.Serializable

/** The salespersons list response. */
class SalesPersonObject : Serializable {
    @SerializedName("data")
    var data: ArrayList<SalesPerson>? = null
}
