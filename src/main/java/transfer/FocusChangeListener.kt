package transfer

import android.text.TextUtils
import android.view.View
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R

/**
 * The vendor autocomplete of the fund transfer screen. Leaving it with typed text but no vendor
 * picked shows the choose-a-vendor error; coming back clears it.
 */
class FocusChangeListener(private val activity: VendorFundTransferActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val inputLayout = activity.inputLayout
        if (hasFocus) {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        } else if (!activity.mPstr.isContactSelected && !TextUtils.isEmpty(activity.customerAutoComplete.text)) {
            inputLayout.isErrorEnabled = true
            inputLayout.error = activity.getString(R.string.zohoinvoice_android_invoice_errormsg_customer)
        }
    }
}
