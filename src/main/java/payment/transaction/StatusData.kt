/*
 * Gson model of a transaction status reply. The secondary constructor builds a local failure
 * record with status "FAILURE", keeping only the transaction ID and message and leaving reference
 * ID and amount null.
 */
package payment.transaction

import com.google.gson.annotations.SerializedName

data class StatusData(
  @SerializedName(value = "status")
  val status: String,
  @SerializedName(value = "transaction_id")
  val transactionId: String,
  @SerializedName(value = "error_message")
  val errorMessage: String?,
  @SerializedName(value = "payment_reference_id")
  val paymentRefId: String?,
  @SerializedName(value = "amount")
  val amount: Double?
) {
  // Builds a failed status for the given transaction.
  constructor(transactionId: String, errorMessage: String?) : this("FAILURE", transactionId, errorMessage, null, null)
}
