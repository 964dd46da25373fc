/*
 * Extends the contact list row with formatted receivable and unused-credit amounts, taken from the
 * same cursor or ContactDetails source the base constructor reads first, plus a permission check
 * that decides whether to show them.
 */
package com.zoho.invoice.model.list

import android.content.Context
import android.database.Cursor
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.contact.ContactDetails
import util.InvoiceFeatureAccess
import java.io.Serializable

class CustomersList : BaseContactsList, Serializable {
    @SerializedName("outstanding_receivable_amount_formatted")
    var outstanding_receivable_amount_formatted: String? = null

    @SerializedName("unused_credits_receivable_amount_formatted")
    var unused_credits_receivable_amount_formatted: String? = null

    /**
     * Base fields are read first; the two amounts come from the columns receivables and
     * unused_credits_receivables, which differ from their JSON key names.
     */
    constructor(cursor: Cursor) : super(cursor) {
        outstanding_receivable_amount_formatted =
            cursor.getString(cursor.getColumnIndex("receivables"))
        unused_credits_receivable_amount_formatted =
            cursor.getString(cursor.getColumnIndex("unused_credits_receivables"))
    }

    constructor(contactDetails: ContactDetails) : super(contactDetails) {
        outstanding_receivable_amount_formatted =
            contactDetails.outstanding_receivable_amount_formatted
        unused_credits_receivable_amount_formatted =
            contactDetails.unused_credits_receivable_amount_formatted
    }

    /**
     * The result depends only on the invoices delete permission for the given context, not on any
     * field of this row.
     */
    fun canShowReceivableAndCreditsInfo(context: Context): Boolean {
        return InvoiceFeatureAccess.hasDeletePermission(
            context,
            "invoices"
        )
    }
}
