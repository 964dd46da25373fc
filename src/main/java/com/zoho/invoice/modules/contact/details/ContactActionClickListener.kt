/*
 * Handles a dialog button press by actionType. Action 0 sends a delete request for the contact
 * person and shows loading on a ContactOtherDetailsFragment. Any other value calls changeTemplate
 * with the id on a DetailsFragment. The target must be the matching fragment type, or the cast
 * throws.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

class ContactActionClickListener(
    val target: BaseFragment,
    val contactPersonId: String?,
    val actionType: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (actionType) {
            0 -> {
                val presenter = (target as ContactOtherDetailsFragment).mPresenter
                // A null id sends no request and leaves loading off; the id goes both as the
                // request's id argument and in the data map.
                contactPersonId?.let { id ->
                    val hashMap = HashMap<String, String>(1)
                    hashMap["contact_person_id"] = id
                    ApiRequestHelper.sendDeleteRequest(presenter.mAPIRequestController, 129, id, dataHash = hashMap)
                    presenter.mView?.setLoading(true)
                }
            }

            else -> {
                (target as DetailsFragment).changeTemplate(contactPersonId.orEmpty())
            }
        }
    }
}
