package com.zoho.invoice.handler.dialog

/** Dialogs that ask for a reason before an action is taken (void, back to draft, reject). */
object DialogHandler {

    /** Told the reason the user typed and the action it was asked for. */
    interface OnTaxDialogListener {
        fun handleActionWithReason(reason: String, action: String)
    }
}
