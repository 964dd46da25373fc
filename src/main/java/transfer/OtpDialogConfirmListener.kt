package transfer

import android.app.Dialog
import android.os.Handler
import android.view.View
import app.databinding.OtpDialogBinding
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R

/**
 * Confirm button of the fund transfer OTP dialog. An empty OTP is marked on the field; otherwise
 * the pending runnable is dropped, the dialog closes and the transfer is confirmed with the OTP.
 */
class OtpDialogConfirmListener(
    private val activity: VendorFundTransferActivity,
    private val otpBinding: OtpDialogBinding,
    private val handler: Handler,
    private val runnable: Runnable,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val otp = otpBinding.otpEt.text.toString().trim()
        if (otp.isEmpty()) {
            otpBinding.otpEt.requestFocus()
            otpBinding.otpEt.error = activity.getString(R.string.zohoinvoice_icici_otp_empty)
            return
        }
        handler.removeCallbacks(runnable)
        dialog.dismiss()
        activity.showProgress()
        activity.mPstr.submitOTP(otp)
    }
}
