/*
 * Runs one of five confirm actions on a dialog press, keyed by the action number, each casting the
 * untyped target to the type it needs. The actions are opening a split payment sheet, marking a
 * transaction as sent, deleting a debit bank account, submitting a payment, or navigating home
 * from a subscription screen.
 */
package app.listeners3

import android.content.DialogInterface
import app.payment.RecordPaymentFragment
import app.subscription.SubscriptionFragment
import analytics.ModuleNavigator
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity

class ConfirmActionClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> (target as CreateTransactionFragment).openSplitPaymentSheet()
            1 -> (target as DetailsFragment).mPresenter.markAsSent()
            2 -> with(target as PayViaICICIActivity) {
                try {
                    progressDialog?.show()
                } catch (e: Exception) {
                    // a failure to show the progress dialog does not stop the deletion
                }
                val presenter = mPstr
                val editpageData = presenter.editpageData!!
                val debitBankAccounts = editpageData.debitBankAccounts!!
                // The account is the one at the spinner's selected position, or index 0 when the
                // binding or spinner is null; the two non-null assertions throw if the edit page
                // data or its account list is absent.
                presenter.deleteAccount(debitBankAccounts[binding?.fromAccountSpinner?.selectedItemPosition ?: 0].accountID)
            }
            3 -> (target as RecordPaymentFragment).mPresenter.submitPayment()
            else -> ModuleNavigator.navigateToModule(null, "home", target as SubscriptionFragment)
        }
    }
}
