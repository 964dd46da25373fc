/*
 * Routes clicks from many unrelated screens through one listener: the integer kind picks a branch,
 * which casts the stored target to the type it expects and calls into it. Callers must pair target
 * and kind correctly, since a mismatched target makes that branch's cast throw ClassCastException.
 * Branches navigate, scroll a list, open a picker or sheet, or build a form_data map for the
 * presenter's request controller. Kinds 0 through 13 each have their own branch, and any other
 * value falls to the last one.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.window.embedding.b0
import app.gallelia.GalleLiaFragment
import cancelinvoice.CancelInvoiceFragment
import app.listeners4.CardPaymentFragment
import cart.ui.RetailCartFragment
import com.android.volley.Request
import com.zoho.erp.retail.R
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.BaseActionClickListener
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheetFragment
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsFragment
import app.constants.AppConstants
import app.gateway.GatewayHost
import app.payment.RecordPaymentFragment
import app.sheets.PanBottomSheet
import analytics.ModuleNavigator
import webfeaturedata.ViewHolderData
import eltator.EltaTorFragment

/**
 * target stays typed as Any until onClick casts it, so one class can serve every screen.
 */
class ClickActionListener2(val target: Any, val kind: Int) : View.OnClickListener {

    // The view holder data is accepted but not kept.
    constructor(fragment: EltaTorFragment, viewHolderData: ViewHolderData) : this(fragment, 14)

    /**
     * view is nullable and only kind 2 dereferences it, forcing it non-null.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val action = target as TaxPreferencesFragment2
                val bundle = Bundle()
                bundle.putString("entity", "tax")
                ModuleNavigator.navigateToModule(bundle, "tax", action)
            }
            1 -> {
                val fragment = target as RetailCartFragment
                // The button's tag sets the direction: scroll_top goes to position 0, and any
                // other tag goes to the last item.
                if (fragment.binding?.scrollButton?.tag == "scroll_top") {
                    fragment.binding?.recyclerView?.smoothScrollToPosition(0)
                } else {
                    // Posting defers the scroll until pending layout is done; maxOf keeps an empty
                    // list at 0, since itemCount 0 gives max(-1, 0) = 0.
                    fragment.binding?.recyclerView?.let { list ->
                        list.post { list.adapter?.let { list.smoothScrollToPosition(maxOf(it.itemCount - 1, 0)) } }
                    }
                }
                // Runs as soon as either scroll starts, not when it finishes.
                fragment.toggleScrollButton()
            }
            2 -> {
                val fragment = target as ContactCreateFragment
                fragment.handleClick(view!!)
            }
            3 -> {
                // Asks the server to mail the W-9 form to the contact.
                val presenter = (target as ContactOtherDetailsFragment).mPresenter
                val map = HashMap<String, Any>()
                // The contact id is put in the map even when it is null.
                map["form_data"] = hashMapOf(
                    "entity_ids" to presenter.contactDetails?.contact_id,
                    "action" to "mail",
                    "key" to "w9_form"
                )
                // The loading state is raised only after request 77 is handed to the controller.
                presenter.mAPIRequestController.sendPOSTRequest(77, dataHash = map)
                presenter.mView?.setLoading(true)
            }
            4 -> {
                (target as ExpenseFragment).openLineItemScreen()
            }
            5 -> {
                (target as BaseTransactionsFragment).setSectionVisible(false)
            }
            6 -> {
                val fragment = target as ReceiveToBillBottomSheetFragment
                val rootView = fragment.binding?.itemRow?.root
                // A null binding or a hidden row makes this false.
                val isSaveClick = rootView != null && rootView.visibility == View.VISIBLE
                // An empty selection is rejected on a save click or when the sheet was not opened
                // from a bill; opened from a bill with the row hidden, an empty list passes
                // through.
                if (isSaveClick || !fragment.fromBill) {
                    if (fragment.selectedIds.isEmpty()) {
                        Toast.makeText(fragment.requireContext(), R.string.zb_select_anyone_purchase_receive, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // The early return above skips both delivering the result and dismissing the
                // sheet.
                fragment.parentFragmentManager.setFragmentResult(
                    "convertToBillResultKey",
                    bundleOf().apply { putSerializable(AppConstants.purchaseReceiveListKey, fragment.selectedIds) }
                )
                fragment.dismiss()
            }
            7 -> {
                val fragment = target as AssociateCreditsFragment
                // The dialog gets a new BaseActionClickListener of kind 2 wrapping this fragment.
                fragment.mActivity.showExitConfirmationDialog(BaseActionClickListener(fragment, 2))
            }
            8 -> {
                (target as GalleLiaFragment).onPositionSelected()
            }
            9 -> {
                val fragment = target as CancelInvoiceFragment
                val messageView = fragment.binding?.dateLayout?.dateText
                DatePickerHelper.showDatePicker(messageView, fragment.mActivity, fragment.presenter?.invoiceDate)
                // The callback is assigned on DatePickerHelper itself after the picker opens, so a
                // later assignment from another screen replaces it.
                DatePickerHelper.callback = fragment
            }
            10 -> {
                val fragment = target as CardPaymentFragment
                val cardObject = fragment.presenter.cardObject
                var selectedCard = ""
                var paymentAmount = ""
                // If several cards are selected, the last one wins; with none selected, card_id is
                // sent as an empty string.
                cardObject?.cards?.forEach { card ->
                    if (card.isSelected) selectedCard = card.cardId.toString()
                }
                // A missing binding or text leaves the amount empty rather than failing.
                fragment.binding?.amount?.text?.toString()?.trim()?.let { paymentAmount = it }
                val presenter = fragment.presenter
                presenter.mView?.showProgressBar(true)
                val map = hashMapOf("card_id" to selectedCard, "payment_amount" to paymentAmount)
                val formData = HashMap<String, Any>()
                formData["form_data"] = map
                val cardParam = "&card_id=$selectedCard"
                // Request 340 carries the entity id, the forcepay action, the form data and the
                // contact id; the progress bar is already showing.
                presenter.mAPIRequestController.sendPOSTRequest(
                    340, presenter.entityId.toString(), "", "FOREGROUND_REQUEST",
                    Request.Priority.HIGH, "forcepay", formData, presenter.contactId.toString(), 0
                )
            }
            11 -> {
                val fragment = target as RecordPaymentFragment
                val bundle = Bundle()
                bundle.putString("pan_number", fragment.mPresenter.contact?.pan_no)
                bundle.putString("contact_id", fragment.mPresenter.contact?.contact_id)
                // A visible sheet with this tag blocks a second one, but a hidden one does not.
                val existing = fragment.childFragmentManager.findFragmentByTag("add_pan_dialog_fragment")
                if (existing == null || !existing.isVisible) {
                    val panDialogFragment = PanBottomSheet()
                    panDialogFragment.arguments = bundle
                    panDialogFragment.show(fragment.childFragmentManager, "add_pan_dialog_fragment")
                }
            }
            12 -> {
                (target as ExpenseActivity).checkForDemoOrgAndProceed(true, b0(9))
            }
            13 -> {
                val host = target as GatewayHost
                val uri = Uri.parse(host.mActivity.getString(R.string.zb_square_transaction_fee_url))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The URL comes from a string resource; startActivity throws
                // ActivityNotFoundException when no app handles ACTION_VIEW for it.
                host.mActivity.startActivity(intent)
            }
            else -> {
                (target as EltaTorFragment).showFeatureDetails()
            }
        }
    }
}
