/*
 * Holds one recurring invoice list row on top of BaseTransactionList, filled by Gson from JSON or
 * from the local table through the cursor constructor. The cursor route leaves
 * last_sent_date_formatted null.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecurringInvoiceList : BaseTransactionList, Serializable {

    constructor() : super()

    /** A row read back from the local list table; see [BaseTransactionList]. */
    @JvmOverloads
    constructor(cursor: Cursor, isCustomerAssociated: Boolean = false, isItemAssociated: Boolean = false) : super(cursor, isItemAssociated) {
        recurring_invoice_id = columnString(cursor, "transaction_id")
        recurrence_name = columnString(cursor, "transaction_number")
        // The local column recurrence_frequency fills recurrence_frequency_formatted, and the
        // generic transaction_number column holds the recurrence name. Kotlin runs the `= null`
        // initializers before this body, so these values stay.
        recurrence_frequency_formatted = columnString(cursor, "recurrence_frequency")
        next_invoice_date_formatted = columnString(cursor, "next_invoice_date_formatted")
    }

    @SerializedName("recurring_invoice_id")
    var recurring_invoice_id: String? = null

    @SerializedName("recurrence_name")
    var recurrence_name: String? = null

    @SerializedName("recurrence_frequency_formatted")
    var recurrence_frequency_formatted: String? = null

    @SerializedName("next_invoice_date_formatted")
    var next_invoice_date_formatted: String? = null

    @SerializedName("last_sent_date_formatted")
    var last_sent_date_formatted: String? = null
}
