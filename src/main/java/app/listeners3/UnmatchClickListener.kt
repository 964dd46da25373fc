/*
 * Handles a dialog press either by silently unsetting a check on a transaction form and dismissing
 * the dialog, or by asking the server to unmatch a payment's bank transaction.
 */
package app.listeners3

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment

class UnmatchClickListener(private val target: BaseFragment, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> (target as CreateTransactionFragment).setCheckedSilently(false).also { dialog.dismiss() }
            else -> {
                val presenter = (target as PaymentsDetailsFragment).mPresenter
                presenter.mView?.setLoadingState(true, true)
                // The loading state is shown before the request goes out. The account id travels
                // as a query parameter, and the imported transaction id forms the unmatch path.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 241, "", "&account_id=${presenter.bankTransaction?.accountID}", null, null, "${presenter.bankTransaction?.importedTransactionID}/unmatch", null, null, 472)
            }
        }
    }
}
