package icicipayment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * The transfer type radios (ICICI fund transfer, IMPS, NEFT, RTGS) of the ICICI payment screen.
 * For a bill payment the chosen type is repeated in the transaction note; a vendor payment has no
 * note.
 */
class TransactionTypeChangeListener(private val activity: PayViaICICIActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (activity.mPstr.isVendorPayment()) return
        val checked = group.findViewById<RadioButton>(checkedId) ?: return
        activity.binding?.transactionNoteTv?.text =
            activity.getString(R.string.zohoinvoice_android_icici_transaction_type) + ": " + checked.text
        activity.binding?.transactionNoteTv?.visibility = View.VISIBLE
    }
}
