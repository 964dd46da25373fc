package payments.gateway.presentation

import com.zoho.invoice.model.transaction.Details
import common.data.model.paymentTender.PaymentTender
import payment.transaction.StatusData

/** The gateway payment under way: what was asked, and what the gateway has said so far. */
data class SessionState(
    val terminalId: String? = null,
    val amount: Double = 0.0,
    val details: Details? = null,
    val paymentTender: PaymentTender? = null,
    val paymentReferenceId: String? = null,
    val isAmountInsufficient: Boolean = false,
    val isPartialPayment: Boolean = false,
    val transactionId: String? = null,
    val statusData: StatusData? = null,
    /** The transaction whose success was handled, so a second report of it is ignored. */
    val successTransactionId: String? = null,
    val isCancelRequested: Boolean = false,
) {
    /** The gateway reported this session's payment as taken. */
    val isSuccess: Boolean get() = successTransactionId != null && successTransactionId == transactionId

    /** The payment went through, so leaving the sheet goes on with the sale. */
    val paymentRecorded: Boolean get() = isSuccess
}
