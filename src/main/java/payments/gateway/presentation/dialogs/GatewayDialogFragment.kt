/*
 * Builds an alert from the "message" argument, which is blank when absent, with OK and Cancel
 * buttons. The host sets the callback properties before showing it. OK first runs onConfirmClick,
 * then chooses between successAction and closeAction by successDialogType.
 */
package payments.gateway.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.erp.retail.R
import payments.gateway.presentation.SuccessDialogType

/**
 * A message about a gateway payment with a confirm button. For an amount mismatch confirming runs
 * [successAction]; otherwise [closeAction]. Dismissing runs [dismissAction].
 */
class GatewayDialogFragment : DialogFragment() {

    /**
     * Chooses what OK does after onConfirmClick. A null value, like CancelButSucceeded or
     * AppRestarted, leads to closeAction.
     */
    var successDialogType: SuccessDialogType? = null
    var successAction: (() -> Unit)? = null
    var closeAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString("message").orEmpty())
            .setPositiveButton(R.string.zohoinvoice_android_common_ok) { _, _ ->
                onConfirmClick?.invoke()
                // For example, with PartialOnlinePaymentAmount, OK runs onConfirmClick and then
                // successAction, and closeAction is not run.
                when (successDialogType) {
                    SuccessDialogType.ExcessOnlinePaymentAmount, SuccessDialogType.PartialOnlinePaymentAmount -> successAction?.invoke()
                    else -> closeAction?.invoke()
                }
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel) { _, _ -> dismissAction?.invoke() }
            .create()
}
