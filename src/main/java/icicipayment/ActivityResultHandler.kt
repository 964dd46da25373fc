package icicipayment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * Result of the add/edit bank account screen the ICICI payment screen opens. A saved account is
 * loaded again with the page: for a vendor payment the vendor's page, else the bill's page from
 * scratch. Other results change nothing.
 */
class ActivityResultHandler(private val activity: PayViaICICIActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val presenter = activity.mPstr
        if (presenter.isVendorPayment()) {
            presenter.editpageData?.contact?.contact_id?.let { presenter.getContactDetails(it) }
        } else {
            presenter.editpageData = null
            presenter.fetchEditpageData()
        }
    }
}
