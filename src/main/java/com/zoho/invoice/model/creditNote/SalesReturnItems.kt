/*
 * A Gson-mapped, serializable row of a sales return: the item's IDs, name, unit and SKU, its
 * received and not-received quantities, and the invoice lines it is split over. Every field is
 * nullable and stays null when its key is missing from the JSON.
 */
package com.zoho.invoice.model.creditNote

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.LineItem
import java.io.Serializable

class SalesReturnItems : Serializable {

    @SerializedName("quantity_received")
    var quantity_received: Double? = null

    @SerializedName("salesreturn_item_id")
    var salesreturn_item_id: String? = null

    /** The invoice lines the returned quantity is split over. */
    @SerializedName("invoice_line_items")
    var invoice_line_items: ArrayList<LineItem>? = null

    @SerializedName("line_item_id")
    var line_item_id: String? = null

    @SerializedName("non_receive_quantity")
    var non_receive_quantity: Double? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("sku")
    var sku: String? = null
}
