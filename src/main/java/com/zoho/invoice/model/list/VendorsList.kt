/*
 * Adds a vendor's formatted outstanding payable amount and unused credit amount to the contact
 * list row. Gson fills them from JSON, or the cursor constructor fills them from a stored row.
 */
package com.zoho.invoice.model.list

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VendorsList : BaseContactsList, Serializable {
    @SerializedName("outstanding_payable_amount_formatted")
    var outstanding_payable_amount_formatted: String? = null

    @SerializedName("unused_credits_payable_amount_formatted")
    var unused_credits_payable_amount_formatted: String? = null

    /**
     * Cursor columns are "payables" and "unused_credits_payables", not the JSON keys these fields
     * deserialize from.
     */
    constructor(cursor: Cursor) : super(cursor) {
        // super(cursor) has already filled the base contact fields here. The cursor is expected to
        // have both columns, because their indexes go straight to getString.
        outstanding_payable_amount_formatted = cursor.getString(cursor.getColumnIndex("payables"))
        unused_credits_payable_amount_formatted =
            cursor.getString(cursor.getColumnIndex("unused_credits_payables"))
    }
}
