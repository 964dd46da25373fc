/*
 * Each effect is a one-shot instruction that carries just what the sheet needs to act once. A
 * success pairs the gateway's status with the reason a dialog is needed. A failure carries the
 * error, and its status may be null. A receipt says whether only part of the bill was paid.
 */
package payments.gateway.presentation

import com.zoho.invoice.model.transaction.Details
import payment.transaction.StatusData

/** One-off things the payment sheet does: dialogs, messages, closing. */
sealed class PaymentGatewayEffect {

    /** Ask whether to cancel the payment under way. */
    object ClosePayment : PaymentGatewayEffect()

    object ResetPayment : PaymentGatewayEffect()

    data class ShowMessage(val messageId: Int?) : PaymentGatewayEffect()

    data class ShowSuccess(
        val transactionId: String,
        val statusData: StatusData,
        val dialogType: SuccessDialogType,
        val isAmountInsufficient: Boolean,
    ) : PaymentGatewayEffect()

    data class ShowFailure(
        val transactionId: String,
        val error: PaymentError,
        val statusData: StatusData?,
    ) : PaymentGatewayEffect()

    data class ShowReceipt(val details: Details?, val isPartialPayment: Boolean) : PaymentGatewayEffect()
}
