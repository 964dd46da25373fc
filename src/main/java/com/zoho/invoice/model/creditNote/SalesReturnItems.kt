package com.zoho.invoice.model.creditNote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SalesReturnItems : Serializable {

    @SerializedName("quantity_received")
    var quantity_received: String? = null

    @SerializedName("salesreturn_item_id")
    var salesreturn_item_id: String? = null

    @SerializedName("invoice_line_items")
    var invoice_line_items: String? = null

    @SerializedName("line_item_id")
    var line_item_id: String? = null

    @SerializedName("non_receive_quantity")
    var non_receive_quantity: String? = null
}
