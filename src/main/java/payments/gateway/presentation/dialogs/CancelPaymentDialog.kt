package payments.gateway.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.erp.retail.R

/**
 * Asks whether to cancel the gateway payment under way; confirming runs [onCancelTransaction].
 */
class CancelPaymentDialog : DialogFragment() {

    /** Cancels the transaction; run before the dialog closes. */
    var onCancelTransaction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.zb_terminal_cancelling)
            .setPositiveButton(R.string.zohoinvoice_android_common_yes) { _, _ ->
                onCancelTransaction?.invoke()
                dismiss()
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_no) { _, _ -> dismiss() }
            .create()
}
