package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reconciliation checks of a bill: for each kind of violation, the items that break it. */
class BillReconciliationResponse : Serializable {
    @SerializedName("data")
    var data: ArrayList<Violation>? = null

    class Violation : Serializable {
        @SerializedName("violation_type")
        var violationType: String? = null

        @SerializedName("items_error")
        var itemsError: ArrayList<ItemError>? = null
    }

    /** One line item breaking the check, with the purchase order's rate it was compared with. */
    class ItemError : Serializable {
        @SerializedName("line_item_id")
        var lineItemId: String? = null

        @SerializedName("purchase_order_id")
        var purchase_order_id: String? = null

        @SerializedName("purchase_order_rate_formatted")
        var purchase_order_rate_formatted: String? = null

        @SerializedName("rate_difference_formatted")
        var rate_difference_formatted: String? = null
    }
}
