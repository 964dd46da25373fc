package icicipayment

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * Close button of the ICICI OTP dialog: drops the pending runnable and closes the dialog without
 * paying, so it is not shown again when the screen is recreated.
 */
class OtpCloseListener(
    private val dialog: Dialog,
    private val handler: Handler,
    private val runnable: Runnable,
    private val activity: PayViaICICIActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.removeCallbacks(runnable)
        dialog.dismiss()
        activity.mPstr.closeOTP()
    }
}
