package transfer

import android.view.View
import android.widget.AdapterView
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R

/**
 * The debit (from) account spinner of the fund transfer screen: shows the account's number and
 * whether it is the primary account, asks for its balance, and checks the recent transfers for
 * the new account pair.
 */
class DebitSpinnerSelectListener(private val activity: VendorFundTransferActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val presenter = activity.mPstr
        val account = presenter.editpageData?.debitBankAccounts?.getOrNull(position) ?: return
        activity.binding?.titleLabel?.text =
            activity.getString(R.string.zohoinvoice_android_account_number, account.accountNumber)
        activity.binding?.enableCheckBox?.visibility = View.VISIBLE
        activity.binding?.enableCheckBox?.isChecked = account.accountID == presenter.getDefaultAccountID()
        presenter.getAccountBalance(account.accountID)
        VendorFundTransferActivity.fetchTransferHistory(activity)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        activity.binding?.titleLabel?.text = ""
        activity.binding?.hintText?.visibility = View.GONE
    }
}
