/*
 * Runs one action when a dialog button is clicked, chosen by the type given at construction. The
 * button index is ignored. The fragment must be the class that the chosen branch casts it to, or
 * the cast throws ClassCastException.
 */
package com.zoho.invoice.address.fragment

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import kotlinx.coroutines.flow.asStateFlow
import app.retainer.RetainerInvoiceFragment

class DialogClickListener2(val type: Int, val fragment: Fragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Type 0 clears the address error, 1 re-sends a contact request, 2 opens packages, and any
        // other value saves the retainer invoice.
        when(type) {
            0 -> {
                (fragment as NewAddressBottomSheetFragment).addressViewModel.uiState.asStateFlow().value.apiState.errorState = null
            }

            1 -> {
                val presenter = (fragment as ContactDetailsFragment).mContactDetailsPresenter
                val params = HashMap<String, Any?>()
                params["entity_id"] = presenter.contactId
                params["entity"] = presenter.entity
                // The contact ID and entity go both as the request's ID argument and as
                // parameters. Progress is shown only after the request is sent.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 420, presenter.contactId, null, null, null, null, params, "contacts", 316)
                presenter.mView?.showProgressBar(true, true)
            }

            2 -> {
                (fragment as DetailsFragment).openPackages()
            }

            else -> {
                (fragment as RetainerInvoiceFragment).presenter.saveMode = "send"
                // fragment is already smart-cast here, so the save mode is set to "send" before the
                // save starts.
                fragment.saveRetainerInvoice()
            }
        }
    }
}
