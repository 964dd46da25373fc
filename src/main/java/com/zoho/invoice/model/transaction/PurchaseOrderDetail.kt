/*
 * Ties a purchase order id and line id to the order's billed lines and its receives. Both lists
 * are null, not empty, when their keys are missing.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PurchaseOrderDetail : Serializable {

    @SerializedName("purchaseorder_id")
    var purchaseorderId: String? = null

    @SerializedName("line_item_id")
    var lineItemId: String? = null

    @SerializedName("line_items")
    var lineItems: ArrayList<POLineItem>? = null

    @SerializedName("receives")
    var receives: ArrayList<Receive>? = null
}
