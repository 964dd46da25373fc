/*
 * Handles a dialog press for four screens, picked by the action number: opening a drafted
 * transaction, sending a request for a vendor contact, submitting a payment, or cancelling the
 * primary email step. The two network branches pass a request code and the presenter's request
 * controller to ApiRequestHelper and then show a progress indicator.
 */
package app.listeners3

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import app.retail.batch.DialogClickListener
import app.primaryemail.AlternateEmailFragment

class EmailUpdateClickListener(private val action: Int, private val target: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> with(target as CreateTransactionFragment) {
                // The draft flag is cleared first, in both of the branches that follow.
                presenter.transactionDetails?.isDraft = false
                // When the second status flag is set, a warning naming the module asks for
                // confirmation, and the next step is left to DialogClickListener with action 1.
                // Otherwise the next action is set to open and the transaction is saved at once.
                if (statusFlags.second) {
                    DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.zb_credit_note_automatically_open_warning, presenter.transactionDetails?.getModuleName(mActivity)), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DialogClickListener(this, 1), null)
                } else {
                    presenter.transactionDetails?.nextAction = "open"
                    saveTransaction()
                }
            }
            1 -> {
                val presenter = (target as ContactDetailsFragment).mContactDetailsPresenter
                val params = HashMap<String, Any?>()
                params["entity_id"] = presenter.contactId
                params["entity"] = "vendors"
                // The contact id goes both in the path argument and as entity_id in the body, with
                // the entity fixed to vendors and the module to contacts.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 420, presenter.contactId, "", dataHash = params, module = "contacts")
                presenter.mView?.showProgressBar(true, true)
            }
            2 -> {
                val presenter = (target as PaymentsDetailsFragment).mPresenter
                // The request uses the path segment "submit" and the module path of the payment's
                // entity.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 410, presenter.entityId, "", null, null, "submit", null, APIUtil.getModulePath(presenter.entity), 344)
                presenter.mView?.setLoadingState(true, true)
            }
            else -> {
                (target as AlternateEmailFragment).apply {
                    TrackingUtils.trackEvent("add_primary_email_cancelled", "organization_contact")
                    // The fragment result under emailAddressUpdateKey reports isUpdated as false
                    // to the parent fragment manager before the dialog is dismissed.
                    parentFragmentManager.setFragmentResult("emailAddressUpdateKey", bundleOf("isUpdated" to false))
                    dismiss()
                }
            }
        }
    }
}
