/*
 * Runs one of four actions on a dialog press, picked by the action number: confirming auto-approve
 * and saving a transaction form, sending a mark-as-canceled request, clearing a multi-select
 * message, or finishing an activity. Any value above 2 falls to the last branch, so the target
 * must then be a PayViaICICIActivity.
 */
package app.listeners3

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.modules.invoice.InvoiceMoreActionHandler
import com.zoho.modules.invoice.viewmodel.ActionEvent

class CancelActionClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> (target as CreateTransactionFragment).confirmAutoApproveAndSave()
            1 -> {
                val presenter = (target as DetailsFragment).mPresenter
                val params = hashMapOf<String, Any?>("action" to "mark_as_canceled")
                // The body holds action mark_as_canceled and the path segment is "cancelled"; the
                // progress indicator is shown once the call is issued.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 539, presenter.entityId, null, null, null, "cancelled", params, APIUtil.getModulePath(presenter.entity), 284)
                presenter.mView?.setProgressVisible(true)
            }
            2 -> (target as InvoiceMoreActionHandler).multiSelectViewModel.sendEvent(ActionEvent.ClearMessageEvent(""))
            else -> (target as PayViaICICIActivity).finish()
        }
    }
}
