/*
 * Dispatches a click to one of several screens chosen by the integer kind fixed at construction.
 * Each branch casts target to the type it expects. It then calls that screen, its presenter, its
 * controller or its view model, or launches an activity or dialog from it. Only target and kind
 * are kept, so nothing carries over between clicks. The clicked view is never read.
 */
package ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.communication.ContactPersonsSelectorBottomSheet
import app.listeners3.CreateTransactionFragment
import app.listeners4.ChargeNewCardFragment
import app.payment.RecordPaymentFragment
import checkout.ui.CustomerAccountPaymentConfirmationBS
import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxController
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxDialogHandler
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.FabAnimationUtil
import common.ui.RetailHomeFragment
import analytics.ModuleNavigator

/**
 * Each kind value selects one branch, and target must be the type that branch casts to. Any kind
 * above 13 expects a PaymentGatewayFragment.
 *
 * Kind 3 (a material3 component's own click forwarding, merged into this class) was a lambda of the
 * library itself; the library keeps its own and nothing in the app builds this class with kind 3,
 * so that branch is left out.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                // Focus is dropped and the keyboard hidden before the advanced search panel
                // expands, so the panel is not covered by the keyboard.
                fragment.binding?.searchField?.clearFocus()
                fragment.mActivity.apply { hideKeyboard(fragment.binding?.searchField) }
                fragment.expandAdvanceSearch()
            }
            1 -> (target as CustomerAccountPaymentConfirmationBS).sendResultAndDismiss()
            2 -> {
                val fragment = target as CreateTransactionFragment
                fragment.setCustomerDisplayVisibility(false, true)
            }
            4 -> {
                val fragment = target as BarcodeScanFragment
                // Posts an empty result under dismiss_fragment on the parent manager. Whichever
                // listener registered that key there receives it.
                fragment.parentFragmentManager.setFragmentResult("dismiss_fragment", bundleOf())
            }
            5 -> {
                val fragment = target as ContactDetailsFragment
                val presenter = fragment.mContactDetailsPresenter
                presenter.run {
                    // The resend-invite request goes out only when the contact has a primary
                    // contact id. The progress bar call runs after this check whatever its
                    // outcome.
                    val id = contactDetails?.primary_contact_id
                    if (id != null) {
                        mAPIRequestController.sendRequest(
                            requestCode = 369,
                            entityId = id,
                            additionalParams = "",
                            urlPath = "portal/invite/resend",
                            module = "contacts/contactpersons"
                        )
                    }
                    mView?.showProgressBar(true, true)
                }
            }
            6 -> {
                val fragment = target as ItemOtherDetailsFragment
                FabAnimationUtil.toggleArrow(
                    fragment.binding?.toggleLayout,
                    fragment.binding?.stockIcon, fragment.mActivity
                )
            }
            7 -> {
                val fragment = target as PaymentsDetailsFragment
                val intent = Intent(fragment.mActivity, DetailsActivity::class.java)
                val bundle = Bundle().apply {
                    // payments_made maps to vendors, while payments_received and any other entity
                    // map to customers. For example, an entity of payments_made opens the vendor
                    // details. entity_id may be null when the payment details are missing.
                    putString(
                        "entity",
                        when (fragment.mPresenter.entity) {
                            "payments_received" -> "customers"
                            "payments_made" -> "vendors"
                            else -> "customers"
                        }
                    )
                    putString("entity_id", fragment.mPresenter.paymentDetails?.contactID)
                }
                intent.putExtras(bundle)
                // Launching through actionLauncher returns the result of the details screen to
                // this fragment.
                fragment.actionLauncher.launch(intent)
            }
            8 -> {
                val controller = target as TdsTcsTaxController
                // A new dialog handler is built on each click, with the controller as its
                // listener, the controller's tds flag and an empty contact type. The bottom sheet
                // is dismissed only after the tax dialog has been asked to show.
                TdsTcsTaxDialogHandler(controller.activity).apply {
                    this.listener = controller
                    this.isTds = controller.isTds
                    this.contactType = ""
                }.showTaxDialog(null)
                controller.bottomSheetDialog?.dismiss()
            }
            9 -> (target as InviteUserFragment).showMobileNumberOptions()
            // Opens the invoices module from the home fragment, passing null as the first
            // argument.
            10 -> ModuleNavigator.navigateToModule(null, "invoices", target as RetailHomeFragment)
            11 -> {
                (target as ChargeNewCardFragment).dismiss()
            }
            12 -> {
                val fragment = target as RecordPaymentFragment
                // The date picker opens only when the presenter reports the bank transaction as
                // not matched; a matched transaction leaves the date unchanged.
                val isReadOnly = !fragment.mPresenter.isBankTransactionMatched()
                if (isReadOnly) {
                    DatePickerHelper.showDatePicker(
                        fragment.taxInfoBinding?.dateLayout?.dateText,
                        fragment.mActivity
                    )
                    // callback is set on DatePickerHelper itself rather than on one picker. It
                    // therefore points at whichever fragment opened a picker last.
                    DatePickerHelper.callback = fragment
                }
            }
            13 -> {
                val owner = target as ContactPersonsSelectorBottomSheet
                // Opens the line item screen in add-contact-person mode for the sheet's contact
                // and module, with email_contacts as the source.
                val intent = Intent(owner.context, LineItemActivity::class.java).apply {
                    putExtra("action", "add_edit_contact_person")
                    putExtra("is_add_contact_person", true)
                    putExtra("contact_id", owner.contactId)
                    putExtra("module", owner.module)
                    putExtra("src", "email_contacts")
                }
                // The sheet's own launcher starts the activity, so the result comes back to the
                // sheet.
                owner.launcher.launch(intent)
            }
            else -> {
                val fragment = target as payments.gateway.presentation.PaymentGatewayFragment
                // Every kind without its own branch ends here and sends a ButtonClick event to the
                // gateway view model.
                val vm = fragment.vm
                vm.onEvent(payments.gateway.presentation.PaymentGatewayEvent.ButtonClick)
            }
        }
    }
}
