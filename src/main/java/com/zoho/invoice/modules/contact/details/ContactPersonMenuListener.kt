/*
 * Handles taps on a contact person's popup menu. Edit opens the contact person editor. Mark as
 * primary sends an API request carrying the contact person id and switches the view to loading.
 * Delete opens a confirmation dialog whose DeleteConfirmationListener, with type 0, gets the id.
 * Every item id, including unmatched ones, returns true, so the menu always consumes the tap.
 */
package com.zoho.invoice.modules.contact.details

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.core.state.b_2
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.DialogUtils

class ContactPersonMenuListener(private val fragment: ContactOtherDetailsFragment,
                                private val contactPerson: ContactPerson): PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.edit -> {
                fragment.openContactPersonEditor(contactPerson, true)
                return true
            }
            R.id.mark_as_primary -> {
                val presenter = fragment.mPresenter
                // With a null contact_person_id the block is skipped, no request is sent, and
                // control falls to the final return true.
                contactPerson.contact_person_id?.let { pId ->
                    val map = b_2.c("contact_person_id", pId)
                    ApiRequestHelper.sendRequest(
                        presenter.mAPIRequestController, 128,
                        pId, "", null, null, null,
                        map, null, 440
                    )
                    // Loading is switched on only after the request has been handed to the
                    // controller.
                    presenter.mView?.setLoading(true)
                    return true
                }
            }
            R.id.delete -> {
                val id = contactPerson.contact_person_id
                // `let` is called without a safe call, so the dialog appears and the listener gets
                // the id even when it is null.
                id.let {
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "",
                        fragment.getString(R.string.common_delete_message, fragment.getString(R.string.zb_contact_person)),
                        R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel,
                        DeleteConfirmationListener(fragment, id, 0), null)
                }
                return true
            }
        }

        // Item ids not matched above are still reported as handled.
        return true
    }
}
