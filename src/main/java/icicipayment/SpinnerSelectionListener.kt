package icicipayment

import android.view.View
import android.widget.AdapterView
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * The from-account (debit account) spinner of the ICICI payment screen: shows the chosen
 * account's number, whether it is the primary account, and asks for its current balance.
 */
class SpinnerSelectionListener(private val activity: PayViaICICIActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val presenter = activity.mPstr
        val account = presenter.editpageData?.debitBankAccounts?.getOrNull(position) ?: return
        activity.binding?.accountNumberTv?.text =
            activity.getString(R.string.zohoinvoice_android_account_number, account.accountNumber)
        activity.binding?.markPrimaryCb?.visibility = View.VISIBLE
        activity.binding?.markPrimaryCb?.isChecked = account.accountID == presenter.getDefaultAccountID()
        presenter.getAccountBalance(account.accountID)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        activity.binding?.accountNumberTv?.text = ""
        activity.binding?.currentAccountBalanceTv?.visibility = View.GONE
    }
}
