/*
 * Holds an expense list row, filled by Gson from JSON or by the cursor constructor from a stored
 * row. For several fields the column names differ from the JSON keys. Unlike the other transaction
 * rows, it does not extend the common base.
 */
package com.zoho.invoice.model.list.transaction

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExpenseList : Serializable {

    constructor()

    /** An expense row read back from the local table. A column the row does not have leaves its field unset. */
    constructor(cursor: Cursor) {
        // getColumnIndex gives -1 for a missing column, and takeIf turns that into null before
        // getString is called.
        fun text(column: String): String? = cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }
        expense_id = text("expense_id")
        // Column names differ from the JSON keys here: expense_category fills account_name,
        // expensee_total fills total_formatted and expense_date fills date_formatted.
        account_name = text("expense_category")
        total_formatted = text("expensee_total")
        date_formatted = text("expense_date")
        status_formatted = text("expense_status_formatted")
        // The flag is stored as text. "1", or "true" in any letter case, gives true. "0", any
        // other text, or a missing column (null) gives false.
        has_attachment = text("has_attachment").let { it == "1" || it.equals("true", ignoreCase = true) }
        status = text("status")
        customerName = text("customer_name")
        vendorName = text("vendor_name")
    }
    @SerializedName("vendor_name")
    var vendorName: String? = null

    @SerializedName("customer_name")
    var customerName: String? = null

    @SerializedName("expense_id")
    var expense_id: String? = null

    @SerializedName("account_name")
    var account_name: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    /**
     * No column is read for this field or for date, so rows built from a cursor leave both null.
     */
    @SerializedName("paid_through_account_name")
    var paidThroughAccountName: String? = null

    @SerializedName("has_attachment")
    var has_attachment: Boolean = false

    @SerializedName("date")
    var date: String? = null
}
