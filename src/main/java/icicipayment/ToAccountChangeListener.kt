package icicipayment

import android.widget.RadioGroup
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * The payee account radios of the ICICI payment screen. Each radio's id is its position in
 * bankAccounts; the chosen account's name is shown as the payee.
 */
class ToAccountChangeListener(private val activity: PayViaICICIActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val account = activity.mPstr.editpageData?.bankAccounts?.getOrNull(checkedId) ?: return
        activity.binding?.payeeNameTv?.text = account.accountName
    }
}
