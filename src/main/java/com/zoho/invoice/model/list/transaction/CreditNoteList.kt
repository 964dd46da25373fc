/*
 * Holds a credit note's transaction list row: the common fields plus its id, number, formatted
 * balance and e-invoice details. Gson fills it from JSON, or the cursor constructor fills it from
 * a stored row.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreditNoteList : BaseTransactionList, Serializable {

    constructor() : super()

    /** A row read back from the local list table; see [BaseTransactionList]. */
    @JvmOverloads
    constructor(cursor: Cursor, isCustomerAssociated: Boolean = false, isItemAssociated: Boolean = false) : super(cursor, isItemAssociated) {
        // @JvmOverloads gives Java callers one-, two- and three-argument forms, with the missing
        // flags set to false. The id and number come from the generic transaction_id and
        // transaction_number columns.
        creditnote_id = columnString(cursor, "transaction_id")
        creditnote_number = columnString(cursor, "transaction_number")
        balance_formatted = columnString(cursor, "balance_formatted")
    }

    @SerializedName("creditnote_id")
    var creditnote_id: String? = null

    @SerializedName("creditnote_number")
    var creditnote_number: String? = null

    /**
     * This field is not read from the cursor, so it is null for rows built from a cursor.
     */
    @SerializedName("e_invoice_details")
    var eInvoiceDetails: com.zoho.invoice.model.transaction.EInvoiceDetails? = null

    @SerializedName("balance_formatted")
    var balance_formatted: String? = null
}
