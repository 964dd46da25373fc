/*
 * Holds one vendor credit list row on top of BaseTransactionList, filled by Gson from JSON or from
 * the local table. In the local table, the generic id and number columns become the vendor credit
 * id and number, and balance_formatted fills balanceFormatted.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VendorCreditsList : BaseTransactionList, Serializable {

    constructor() : super()

    /** A row read back from the local list table; see [BaseTransactionList]. */
    @JvmOverloads
    constructor(cursor: Cursor, isCustomerAssociated: Boolean = false, isItemAssociated: Boolean = false) : super(cursor, isItemAssociated) {
        vendor_credit_id = columnString(cursor, "transaction_id")
        vendor_credit_number = columnString(cursor, "transaction_number")
        balanceFormatted = columnString(cursor, "balance_formatted")
    }
    /**
     * vendor_credit_bill_id and eInvoiceStatus come only from JSON, so a row read from the cursor
     * keeps them null.
     */
    @SerializedName("vendor_credit_bill_id")
    var vendor_credit_bill_id: String? = null

    @SerializedName("vendor_credit_id")
    var vendor_credit_id: String? = null

    @SerializedName("vendor_credit_number")
    var vendor_credit_number: String? = null

    @SerializedName("balance_formatted")
    var balanceFormatted: String? = null

    @SerializedName("e_invoice_status")
    var eInvoiceStatus: String? = null
}
