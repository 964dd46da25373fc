package transfer

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/**
 * Dismiss button of the fund transfer OTP dialog: drops the pending runnable and closes the
 * dialog without transferring, so it is not shown again when the screen is recreated.
 */
class OtpDialogDismissListener(
    private val dialog: Dialog,
    private val handler: Handler,
    private val runnable: Runnable,
    private val activity: VendorFundTransferActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.removeCallbacks(runnable)
        dialog.dismiss()
        activity.mPstr.isOTPShown = false
    }
}
