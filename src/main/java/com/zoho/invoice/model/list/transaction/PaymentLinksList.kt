/*
 * Holds one payment link row, filled either by Gson from the server's JSON keys or from a local
 * database cursor. The two routes fill different sets of fields. The cursor constructor sets eight
 * fields, so a row built from the local table keeps null in the rest, such as url, photo_url and
 * customer_email.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentLinksList : Serializable {

    /**
     * Gson builds instances through this no-argument constructor, so any JSON key that is absent
     * leaves its field null.
     */
    constructor()

    /** A payment link row read back from the local table. A column the row does not have leaves its field unset. */
    constructor(cursor: Cursor) {
        // Looks a column up by name. getColumnIndex gives -1 for a column the cursor lacks, takeIf
        // turns that into null, and only a found index is read with getString. The cursor must
        // already sit on a row.
        fun text(column: String): String? = cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }
        // The `= null` initializers below do not undo these assignments, because Kotlin runs
        // property initializers before a secondary constructor's body.
        payment_link_id = text("payment_link_id")
        customer_name = text("customer_name")
        payment_link_number = text("payment_link_number")
        expiry_time_formatted = text("expiry_time_formatted")
        payment_amount = text("payment_amount")
        status = text("status")
        status_formatted = text("status_formatted")
        customer_id = text("customer_id")
    }

    @SerializedName("einvoice_details")
    var einvoice_details: com.zoho.invoice.model.transaction.EInvoiceDetails? = null

    @SerializedName("payment_type")
    var payment_type: String? = null

    @SerializedName("payment_link_id")
    var payment_link_id: String? = null

    @SerializedName("created_time_formatted")
    var created_time_formatted: String? = null

    @SerializedName("expiry_time_formatted")
    var expiry_time_formatted: String? = null

    @SerializedName("payment_amount")
    var payment_amount: String? = null

    @SerializedName("payment_link_number")
    var payment_link_number: String? = null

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

    @SerializedName("expiry_time")
    var expiry_time: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    @SerializedName("photo_url")
    var photo_url: String? = null

    @SerializedName("place_of_supply_formatted")
    var place_of_supply_formatted: String? = null

    @SerializedName("tax_name")
    var tax_name: String? = null

    @SerializedName("customer_email")
    var customer_email: String? = null

    @SerializedName("url")
    var url: String? = null
}
