/*
 * Holds a delivery challan's transaction list row: the common fields plus raltatra_id,
 * raltatra_number and the invoiced status. Gson fills it from JSON, or the cursor constructor
 * fills it from a stored row.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeliveryChallanList : BaseTransactionList, Serializable {

    constructor() : super()

    /** A row read back from the local list table; see [BaseTransactionList]. */
    @JvmOverloads
    constructor(cursor: Cursor, isCustomerAssociated: Boolean = false, isItemAssociated: Boolean = false) : super(cursor, isItemAssociated) {
        // raltatra_id and raltatra_number come from the generic transaction_id and
        // transaction_number columns. The invoiced status fields have no column read here, so they
        // stay null.
        raltatra_id = columnString(cursor, "transaction_id")
        raltatra_number = columnString(cursor, "transaction_number")
    }

    @SerializedName("raltatra_id")
    var raltatra_id: String? = null

    @SerializedName("raltatra_number")
    var raltatra_number: String? = null

    @SerializedName("invoiced_status")
    var invoiced_status: String? = null

    @SerializedName("invoiced_status_formatted")
    var invoiced_status_formatted: String? = null
}
