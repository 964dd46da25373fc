package com.zoho.invoice.handler.dialog

/** The details screen's reason prompts (void, back to draft, reject). */
object TaxDialogHandler {

    /** Told the reason typed ([actionKey]) and the action it was asked for ([reason]). */
    interface OnTaxDialogListener {
        fun onActionWithReason(actionKey: String, reason: String)
    }
}
