package transfer

import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.invoice.util.IntentHelper

/**
 * "Contact support" on the fund transfer screen's bank-integration error dialogs: a feedback mail
 * whose body names the error, then the dialog closes.
 */
class ErrorLogListener(private val activity: VendorFundTransferActivity, private val errorLog: String) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        IntentHelper.sendFeedbackEmail(activity, activity.getString(R.string.zohoinvoice_sdk_bank_integ_problem_sub), errorLog)
        dialog?.dismiss()
    }
}
