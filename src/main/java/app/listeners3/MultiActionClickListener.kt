/*
 * Serves as both a dialog and a view click listener, choosing its behavior from the action number.
 * As a view listener it acts only for action 7. As a dialog listener it resets a transaction form,
 * opens create-from-invoice, closes the credits screen, navigates to close the register, or sends
 * a request for a tax authority. Any value above 3, 7 included, takes the tax authority branch on
 * a dialog press.
 */
package app.listeners3

import android.content.DialogInterface
import android.view.View
import com.zoho.erp.retail.R
import androidx.fragment.app.FragmentActivity
import analytics.ModuleNavigator
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsFragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import cylarel.ExitConfirmationPresenter

class MultiActionClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener,
    View.OnClickListener {

    /** As a view's click listener, kind 7: the details header's record payment action. */
    override fun onClick(view: View?) {
        if (action == 7) {
            (target as DetailsFragment).handleTransactionAction(R.id.record_payment)
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> with(target as CreateTransactionFragment) {
                // The line items are emptied before onDataLoaded, so the reload shows none; items,
                // attachments and the selection are cleared afterwards.
                presenter.transactionDetails?.line_items = ArrayList()
                onDataLoaded()
                clearItems()
                clearAttachments()
                finishActivity()
                setUnbilledSectionVisibility(true)
                clearPmsSelection()
            }
            1 -> (target as DetailsFragment).openCreateFromInvoice()
            2 -> (target as AssociateCreditsFragment).closeScreen()
            3 -> ModuleNavigator.navigateToModule(null, "close_register", target as FragmentActivity)
            else -> {
                val presenter = (target as ExitConfirmationPresenter).mPresenter
                val params = HashMap<String, Any?>()
                params["entity_id"] = presenter.cylaRelId
                params["entity"] = "tax_authority"
                // The tax authority id is used both as the path id and as entity_id in the body,
                // under the settings/taxauthorities module.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 420, presenter.cylaRelId, dataHash = params, module = "settings/taxauthorities")
                presenter.mView?.showProgressBar(true)
            }
        }
    }
}
