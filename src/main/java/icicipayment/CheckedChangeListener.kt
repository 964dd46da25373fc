package icicipayment

import android.widget.CompoundButton
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * Switches of the ICICI payment screen; kind 0 is the pay-full switch. Turned on, it pays the
 * vendor's whole balance and fills each bill row with its amount due; turned off, the amount is
 * cleared and the rows go back to what was applied before.
 */
class CheckedChangeListener(private val activity: PayViaICICIActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val presenter = activity.mPstr
                val amount = if (isChecked) {
                    presenter.getNumberFormat().format(presenter.editpageData?.vendor_balance ?: 0.0)
                } else ""
                activity.binding?.paymentAmount?.setText(amount)
                activity.addBillRows(isChecked)
                activity.updateAmounts()
            }
        }
    }
}
