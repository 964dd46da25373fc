/*
 * Holds one sales receipt list row on top of BaseTransactionList, filled by Gson from JSON or from
 * the local table. In the local table, the generic transaction_id and transaction_number columns
 * become the receipt id and receipt number, and payment_mode is read as it is.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SalesReceiptList : BaseTransactionList, Serializable {

    constructor() : super()

    /** A row read back from the local list table; see [BaseTransactionList]. */
    @JvmOverloads
    constructor(cursor: Cursor, isCustomerAssociated: Boolean = false, isItemAssociated: Boolean = false) : super(cursor, isItemAssociated) {
        sales_receipt_id = columnString(cursor, "transaction_id")
        receipt_number = columnString(cursor, "transaction_number")
        payment_mode = columnString(cursor, "payment_mode")
    }

    @SerializedName("sales_receipt_id")
    var sales_receipt_id: String? = null

    @SerializedName("receipt_number")
    var receipt_number: String? = null

    @SerializedName("payment_mode")
    var payment_mode: String? = null
}
