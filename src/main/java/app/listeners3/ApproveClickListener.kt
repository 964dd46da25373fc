/*
 * Routes a dialog button press to one of three actions, chosen by the integer given at
 * construction: silently setting a check on a transaction form, sending an approve request for a
 * payment, or passing false to setMarkAsOpen on a details presenter. Each branch casts the target
 * to the type that action expects, so the action number and the target must match.
 */
package app.listeners3

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.APIUtil

class ApproveClickListener(private val target: BaseFragment, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(dialog) {
            when (action) {
                // Action 0 dismisses the dialog only after the check is set, through also.
                0 -> (target as CreateTransactionFragment).setCheckedSilently(true).also { dismiss() }
                1 -> {
                    val presenter = (target as PaymentsDetailsFragment).mPresenter
                    // The request carries the literal path segment "approve" and the module path
                    // of the presenter's entity, and the loading state is shown right after it is
                    // issued.
                    ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 407, presenter.entityId, "", null, null, "approve", null, APIUtil.getModulePath(presenter.entity), 344)
                    presenter.mView?.setLoadingState(true, true)
                }
                else -> (target as DetailsFragment).mPresenter.setMarkAsOpen(false)
            }
        }
    }
}
