package icicipayment

import android.text.TextUtils
import android.view.View
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * The vendor autocomplete of the ICICI payment screen. Leaving it with typed text but no vendor
 * picked shows the choose-a-vendor error; coming back clears it.
 */
class FocusChangeListener(private val activity: PayViaICICIActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val inputLayout = activity.inputLayout
        if (hasFocus) {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        } else if (!activity.mPstr.isContactSelected() && !TextUtils.isEmpty(activity.customerAutoComplete.text)) {
            inputLayout.isErrorEnabled = true
            inputLayout.error = activity.getString(R.string.zohoinvoice_android_invoice_errormsg_customer)
        }
    }
}
