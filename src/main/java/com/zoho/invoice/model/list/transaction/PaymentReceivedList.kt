/*
 * Holds one received payment for a list row, filled by Gson from JSON or from a local table
 * cursor. The cursor route sets nine fields. For such rows, date, payment_number,
 * unused_amount_formatted and einvoice_details stay null.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentReceivedList : Serializable {

    /**
     * This is the no-argument constructor Gson uses, so absent keys stay null.
     */
    constructor()

    /** A payment row read back from the local table. A column the row does not have leaves its field unset. */
    @JvmOverloads
    constructor(cursor: Cursor, isCustomerAssociated: Boolean = false) {
        // A column missing from the cursor gives index -1, which takeIf turns into null instead of
        // a read. The cursor must already be on a row.
        fun text(column: String): String? = cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }
        payment_id = text("payment_id")
        customer_name = text("customer_name")
        invoice_numbers = text("invoice_numbers")
        date_formatted = text("date_formatted")
        amount_formatted = text("amount_formatted")
        // The local column is named payment_mode, but it fills payment_mode_formatted, the same
        // field the JSON key payment_mode_formatted fills.
        payment_mode_formatted = text("payment_mode")
        status = text("status")
        status_formatted = text("status_formatted")
        payment_type = text("payment_type")
    }

    @SerializedName("einvoice_details")
    var einvoice_details: com.zoho.invoice.model.transaction.EInvoiceDetails? = null

    @SerializedName("payment_type")
    var payment_type: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("payment_id")
    var payment_id: String? = null

    @SerializedName("customer_name")
    var customer_name: String? = null

    @SerializedName("invoice_numbers")
    var invoice_numbers: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("amount_formatted")
    var amount_formatted: String? = null

    @SerializedName("payment_mode_formatted")
    var payment_mode_formatted: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("payment_number")
    var payment_number: String? = null

    @SerializedName("unused_amount_formatted")
    var unused_amount_formatted: String? = null
}
