/*
 * Holds one sales order list row on top of BaseTransactionList, filled by Gson from JSON or from
 * the local table. The cursor constructor sets the id, number and both order status fields. The
 * sales channel, fulfilment, payment, packing, shipping, settlement and sub-status fields stay
 * null or false for a local row. The @JvmOverloads constructor gives Java callers the one-, two-
 * and three-argument forms, with false for each flag left out.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SalesOrderList : BaseTransactionList, Serializable {

    constructor() : super()

    /** A row read back from the local list table; see [BaseTransactionList]. */
    @JvmOverloads
    constructor(cursor: Cursor, isCustomerAssociated: Boolean = false, isItemAssociated: Boolean = false) : super(cursor, isItemAssociated) {
        // The generic transaction_id and transaction_number columns carry the sales order id and
        // number. Kotlin runs the property initializers before this body, so the values read here
        // stay.
        salesorder_id = columnString(cursor, "transaction_id")
        salesorder_number = columnString(cursor, "transaction_number")
        order_status = columnString(cursor, "order_status")
        order_status_formatted = columnString(cursor, "order_status_formatted")
    }

    @SerializedName("salesorder_id")
    var salesorder_id: String? = null

    @SerializedName("salesorder_number")
    var salesorder_number: String? = null

    @SerializedName("order_status")
    var order_status: String? = null

    @SerializedName("order_status_formatted")
    var order_status_formatted: String? = null

    @SerializedName("sales_channel")
    var sales_channel: String? = null

    @SerializedName("invoiced_so_status")
    var invoiced_so_status: String? = null

    @SerializedName("shipped_so_status")
    var shipped_so_status: String? = null

    @SerializedName("packed_so_status")
    var packed_so_status: String? = null

    @SerializedName("settlement_status")
    var settlement_status: String? = null

    @SerializedName("settlement_status_formatted")
    var settlement_status_formatted: String? = null

    @SerializedName("order_fulfillment_type")
    var orderFulfillmentType: String? = null

    /**
     * From Java this property is read as isPartialCancelApplicable() and written as
     * setPartialCancelApplicable(), while Gson binds it through the key above.
     */
    @SerializedName("is_partial_cancel_applicable")
    var isPartialCancelApplicable: Boolean = false

    @SerializedName("paid_status_formatted")
    var paid_status_formatted: String? = null

    @SerializedName("paid_status")
    var paid_status: String? = null

    @SerializedName("is_backorder")
    var is_backorder: Boolean = false

    @SerializedName("is_drop_shipment")
    var is_drop_shipment: Boolean = false

    @SerializedName("order_sub_status")
    var order_sub_status: String? = null

    @SerializedName("order_sub_status_formatted")
    var order_sub_status_formatted: String? = null

    @SerializedName("shipped_status")
    var shipped_status: String? = null
}
