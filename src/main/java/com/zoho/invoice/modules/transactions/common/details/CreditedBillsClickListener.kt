/*
 * On a dialog button press, sends a DELETE through the details presenter's API controller to
 * vendorcredits/<transaction ID>/bills/<bill ID>, with entity set to credited_bills. It then
 * updates the button state without waiting for the response.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class CreditedBillsClickListener(
    private val fragment: DetailsFragment,
    private val billId: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.run {
            val querymap: HashMap<String, String> =
                hashMapOf("entity" to "credited_bills")
            mAPIRequestController.sendDELETERequest(
                420,
                "",
                null, null, null, null, querymap,
                "vendorcredits/" + details?.transactionID + "/bills/" + billId
            )
            mView?.setButtonsState(true, true)
        }
    }
}
