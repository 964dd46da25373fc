package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface

/**
 * The delete confirmation of a contact's record: on confirm, asks the server to delete record [id]
 * and shows loading until the presenter's answer (command 129 for a contact person). [kind] is
 * the record: 0 = a contact person.
 */
class DeleteConfirmationListener(
    private val fragment: ContactOtherDetailsFragment,
    private val id: String?,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            val presenter = fragment.mPresenter
            val map = hashMapOf<String, Any?>("contact_person_id" to id)
            presenter.mAPIRequestController.sendDELETERequest(129, id, "", dataHash = map)
            presenter.mView?.setLoading(true)
        }
    }
}
