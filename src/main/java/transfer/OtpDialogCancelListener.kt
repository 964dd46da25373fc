package transfer

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/**
 * Cancel view of the fund transfer OTP dialog, as on the ICICI payment screen: the pending
 * runnable is dropped, the transfer is submitted again for a new OTP and the dialog closes.
 */
class OtpDialogCancelListener(
    private val dialog: Dialog,
    private val handler: Handler,
    private val runnable: Runnable,
    private val activity: VendorFundTransferActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.removeCallbacks(runnable)
        activity.submitTransfer()
        dialog.cancel()
    }
}
