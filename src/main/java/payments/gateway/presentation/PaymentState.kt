package payments.gateway.presentation

import payment.transaction.PendingTransaction
import payment.transaction.StatusData

/** Where a gateway (terminal or QR) payment stands, as the payment sheet shows it. */
sealed class PaymentState {

    object Idle : PaymentState()

    object Loading : PaymentState()

    /** The terminal or QR request went out; a QR payment shows [qrCodePath]. */
    data class TerminalInitiated(
        val transactionId: String,
        val amount: Double,
        val qrCodePath: String?,
        val terminalId: String?,
    ) : PaymentState()

    data class StillInProgress(val transactionId: String) : PaymentState()

    data class CheckingStatus(val transactionId: String) : PaymentState()

    data class Processing(val transactionId: String, val statusData: StatusData?) : PaymentState()

    data class CancellingPayment(val transactionId: String) : PaymentState()

    data class Cancelled(val transactionId: String) : PaymentState()

    /** A payment started before the app was closed was found on opening. */
    data class PendingTransactionFound(val transaction: PendingTransaction) : PaymentState()

    data class Success(
        val transactionId: String,
        val paymentReferenceId: String,
        val statusData: StatusData,
    ) : PaymentState()

    data class Failed(val transactionId: String, val error: PaymentError) : PaymentState()

    data class FailureDialogShown(val transactionId: String, val error: PaymentError) : PaymentState()

    object Empty : PaymentState()
}
