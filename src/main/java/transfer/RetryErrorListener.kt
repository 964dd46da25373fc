package transfer

import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/**
 * First button of the fund transfer screen's bank-integration error dialogs, by the error code:
 * 80053 (the integration is still being set up) closes the screen; the others try the failed
 * request again.
 */
class RetryErrorListener(private val errorCode: Int, private val activity: VendorFundTransferActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        if (errorCode == 80053) {
            activity.finish()
        } else {
            activity.mPstr.retry()
        }
    }
}
