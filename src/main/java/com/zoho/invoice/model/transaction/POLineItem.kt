/*
 * One purchase order line as billed: its line id, quantity billed and rate. Each is null when its
 * key is missing.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class POLineItem : Serializable {
    @SerializedName("line_item_id")
    var lineItemId: String? = null

    @SerializedName("quantity_billed")
    var quantityBilled: Double? = null

    @SerializedName("rate")
    var rate: Double? = null
}
