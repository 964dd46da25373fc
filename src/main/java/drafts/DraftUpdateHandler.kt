package drafts

/**
 * A screen that is told, after a tax change was confirmed, whether the draft invoices and the
 * draft sales orders that use the tax should be updated too (the "update_draft_invoice" and
 * "update_draft_so" flags of the "tax_update_details" result).
 */
interface DraftUpdateHandler {
    fun onDraftUpdated(updateDraftInvoice: Boolean, updateDraftSo: Boolean)
}
