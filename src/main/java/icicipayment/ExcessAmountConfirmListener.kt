package icicipayment

import android.content.DialogInterface
import com.zoho.invoice.model.bills.BillOnlinePaymentEditpageData
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * "Yes" on the ICICI payment screen's excess-amount warning: the payment goes ahead as it is and
 * the bank is asked for the OTP, as validateAndSubmit does when there is no excess.
 */
class ExcessAmountConfirmListener(
    private val activity: PayViaICICIActivity,
    private val data: BillOnlinePaymentEditpageData,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            activity.progressDialog?.show()
        } catch (e: Exception) {
        }
        activity.mPstr.fetchICICIOtp(data)
    }
}
