package payments.gateway.presentation

/** Why a gateway payment failed; the message is the gateway's, when it gave one. */
data class PaymentError(val message: String?)
