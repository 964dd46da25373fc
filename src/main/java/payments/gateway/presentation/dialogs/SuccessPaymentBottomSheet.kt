package payments.gateway.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.erp.retail.R
import payments.gateway.presentation.SuccessDialogType

/**
 * A gateway payment went through but needs the cashier's word: the amount differs from what was
 * asked, cancel came too late, or it was found after a restart. With part of the bill still to
 * pay, the cashier collects the rest; otherwise the sale proceeds.
 */
class SuccessPaymentBottomSheet : DialogFragment() {

    var onProceed: (() -> Unit)? = null
    var onCollectRemaining: (() -> Unit)? = null
    var onDiscardSale: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val type = args.getSerializable("arg_success_type") as? SuccessDialogType
        val hasPendingPayment = args.getBoolean("arg_has_pending_payment", false)
        val amount = args.getString("amount").orEmpty()
        val received = args.getString("arg_amount_received") ?: amount
        val contactName = args.getString("contact_name")

        val message = buildString {
            append(getString(R.string.zb_payment_received)).append(": ").append(received)
            if (type == SuccessDialogType.ExcessOnlinePaymentAmount || type == SuccessDialogType.PartialOnlinePaymentAmount) {
                append(" (").append(amount).append(")")
            }
            if (!contactName.isNullOrBlank()) append("\n").append(contactName)
        }
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setNegativeButton(R.string.zb_cancel) { _, _ -> onDiscardSale?.invoke() }
        if (hasPendingPayment) {
            builder.setPositiveButton(R.string.zb_proceed) { _, _ -> onCollectRemaining?.invoke() }
        } else {
            builder.setPositiveButton(R.string.zb_proceed_to_next_sale) { _, _ -> onProceed?.invoke() }
        }
        isCancelable = false
        return builder.create()
    }
}
