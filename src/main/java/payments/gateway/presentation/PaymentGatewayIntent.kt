/*
 * These are the sheet's inputs. Only InitiatePaymentIntent carries data: the amount, the
 * transaction details and the chosen tender, where details and tender may be null. The other seven
 * are data-free objects, and each names one request about the payment under way.
 */
package payments.gateway.presentation

import com.zoho.invoice.model.transaction.Details
import common.data.model.paymentTender.PaymentTender

/** What the cashier asks of the payment sheet. */
sealed class PaymentGatewayIntent {

    data class InitiatePaymentIntent(
        val amount: Double,
        val details: Details?,
        val paymentTender: PaymentTender?,
    ) : PaymentGatewayIntent()

    object CheckStatusIntent : PaymentGatewayIntent()

    object CloseIntent : PaymentGatewayIntent()

    object CancelIntent : PaymentGatewayIntent()

    object ConfirmIntent : PaymentGatewayIntent()

    object ResetIntent : PaymentGatewayIntent()

    object RetryIntent : PaymentGatewayIntent()

    object ViewReceiptIntent : PaymentGatewayIntent()
}
