package transfer

import android.view.View
import android.widget.AdapterView
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R

/**
 * The vendor's (to) account spinner of the fund transfer screen: shows the account's number and
 * checks the recent transfers for the new account pair.
 */
class ToAccountSelectListener(private val activity: VendorFundTransferActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val account = activity.mPstr.editpageData?.bankAccounts?.getOrNull(position) ?: return
        activity.binding?.helpText?.text =
            activity.getString(R.string.zohoinvoice_android_account_number, account.accountNumber)
        VendorFundTransferActivity.fetchTransferHistory(activity)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        activity.binding?.helpText?.text = ""
        activity.hideTransferDetails()
    }
}
