package com.zoho.invoice.model.transaction

/**
 * Module names a transaction belongs to, and the child entity types sent for them.
 */
object Constants {
    const val INVOICES = "invoices"
    const val RECURRING_INVOICES = "recurring_invoices"
    const val CREDIT_NOTES = "credit_notes"

    const val INVOICE = "invoice"
    const val RECURRING_INVOICE = "recurring_invoice"
    const val CREDIT_NOTE = "credit_note"
}
