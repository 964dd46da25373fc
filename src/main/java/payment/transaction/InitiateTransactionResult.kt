/*
 * Gson model for the initiate-transaction reply; data stays null when absent.
 */
package payment.transaction

import com.google.gson.annotations.SerializedName

data class InitiateTransactionResult(@SerializedName(value = "data") val data: InitiatedTransResultDetails? = null)
