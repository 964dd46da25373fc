package payment.transaction

/**
 * Sent as amount, payment_reference_id, gateway, type and terminal_id; terminalId may be null.
 */
data class InitiateTransactionReq(
  val amount: Double,
  val paymentReferenceId: String,
  val gateway: String,
  val type: String,
  val terminalId: String?
)
