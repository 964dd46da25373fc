package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/**
 * Confirms a delete from a dialog. Kind 0: the bank account [id] of the contact shown by a
 * [ContactOtherDetailsFragment] (the contact reloads after). Kind 1: the vendor credit applied to
 * the bill shown by a [DetailsFragment] ([id] is the applied record), like the applied invoice
 * credits.
 */
class DeleteVendorCreditListener(
    private val target: Any,
    private val id: String,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as ContactOtherDetailsFragment
                val presenter = fragment.mPresenter
                val listener = object : ApiResponseListener {
                    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                        presenter.loadContactDetails()
                    }

                    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
                        val holder = response as? ResponseHolder
                        if (fragment.isAdded) fragment.mActivity.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
                    }
                }
                ZIApiController(fragment.requireContext(), listener).sendDELETERequest(
                    REQUEST_DELETE_BANK_ACCOUNT, presenter.contactId, urlPath = "bankaccounts/$id", module = "contacts",
                )
            }
            else -> {
                val fragment = target as DetailsFragment
                fragment.mPresenter.run {
                    val querymap: HashMap<String, String> = hashMapOf("entity" to "credits_applied")
                    // Removes the applied vendor credit from this bill.
                    mAPIRequestController.sendDELETERequest(
                        420,
                        "",
                        null, null, null, null, querymap,
                        "bills/" + details?.transactionID + "/creditsapplied/" + id
                    )
                    mView?.setButtonsState(true, true)
                }
            }
        }
    }

    private companion object {
        const val REQUEST_DELETE_BANK_ACCOUNT = 449
    }
}
