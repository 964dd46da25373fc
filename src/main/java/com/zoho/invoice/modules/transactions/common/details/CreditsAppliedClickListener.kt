/*
 * On a dialog button press, sends a DELETE to invoices/<transaction ID>/creditsapplied/<credit
 * note ID>, with entity set to credits_applied. It uses the same request code, 420, as
 * CreditedBillsClickListener, then updates the button state.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class CreditsAppliedClickListener(
    private val fragment: DetailsFragment,
    private val creditNoteId: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.run {
            val querymap: HashMap<String, String> =
                hashMapOf("entity" to "credits_applied")
            mAPIRequestController.sendDELETERequest(
                420,
                "",
                null, null, null, null, querymap,
                "invoices/" + details?.transactionID + "/creditsapplied/" + creditNoteId
            )
            mView?.setButtonsState(true, true)
        }
    }
}
