package payment.transaction

/**
 * Property names match the request's snake_case keys; terminal_id may be null.
 */
data class InitiateTransactionReq(
  val amount: Double,
  val payment_reference_id: String,
  val gateway: String,
  val type: String,
  val terminal_id: String?
)
