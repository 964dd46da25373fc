/*
 * Gson model of an initiated transaction's ID and QR path, both nullable.
 */
package payment.transaction

import com.google.gson.annotations.SerializedName

data class InitiatedTransResultDetails(
  @SerializedName(value = "transaction_id") var transactionID: String? = null,
  @SerializedName(value = "qr_path") var qrPath: String? = null
)
