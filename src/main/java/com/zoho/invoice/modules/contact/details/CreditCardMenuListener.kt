/*
 * Handles taps on a saved card's popup menu. Edit opens a CardCreationSheet in edit mode with the
 * contact, gateway and card ids. It then registers FragmentResultHandler2 with type 0, so the
 * details refresh when the sheet reports back. Delete shows a confirmation whose
 * RefundDeleteClickListener sends a delete_credit_card event for the card id. Every item id
 * returns true.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import cards.CardCreationSheet
import com.zoho.erp.retail.R
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.util.DialogUtils

class CreditCardMenuListener(private val fragment: ContactOtherDetailsFragment,
                             private val creditCard: CreditCard): PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.edit -> {
                val gateway = creditCard.gateway
                val card = creditCard.cardId
                val bottomSheetTag = "card_bottom_sheet"

                // Ignore the tap while the bottom sheet is already visible.
                if((fragment.childFragmentManager.findFragmentByTag(bottomSheetTag)?.isVisible) == true){
                    return true
                }

                // The contact id is null when the contact details have not loaded. The module is
                // fixed to "contacts", and from_contact_details marks where the sheet was opened
                // from.
                val options = Bundle()
                options.putString("entity_id", fragment.mPresenter.contactDetails?.contact_id)
                options.putString("module", "contacts")
                options.putBoolean("isEdit", true)
                options.putString("selected_gateway", gateway)
                options.putString("card_id", card)
                options.putBoolean("from_contact_details", true)
                val bottomSheet = CardCreationSheet().apply {
                    arguments = options
                }
                // showNow commits at once, so the tag lookup above finds this sheet on the next
                // tap and no second sheet is stacked.
                bottomSheet.showNow(fragment.childFragmentManager, bottomSheetTag)
                // The listener is tied to the fragment's lifecycle. Registering again for the same
                // key replaces the earlier listener, so repeated edits do not pile up handlers.
                fragment.childFragmentManager.setFragmentResultListener("is_card_creation_bottom_sheet_dismissed", fragment, FragmentResultHandler2(fragment, 0))
                return true
            }
            R.id.delete -> {
                val cardId = creditCard.cardId
                // A null card id still shows the dialog, but the confirming listener then sends no
                // event.
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "",
                    fragment.getString(R.string.card_warning_delete_message),
                    R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel,
                    RefundDeleteClickListener(cardId, fragment), null)
                return true
            }
        }

        // Unmatched item ids are still consumed.
        return true
    }
}
