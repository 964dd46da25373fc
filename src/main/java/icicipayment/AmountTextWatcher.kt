package icicipayment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * Watches an amount field of the ICICI payment screen (the payment amount or a bill's payment
 * row). Editing clears the field's validation error; for a vendor payment the applied and excess
 * totals are worked out again.
 */
class AmountTextWatcher(private val editText: EditText, private val activity: PayViaICICIActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        editText.error = null
        if (activity.mPstr.isVendorPayment()) {
            activity.updateAmounts()
        }
    }
}
