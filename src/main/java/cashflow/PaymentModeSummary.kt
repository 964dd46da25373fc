/*
 * One payment mode's name and its formatted total, read by Gson from JSON.
 */
package cashflow

import com.google.gson.annotations.SerializedName

data class PaymentModeSummary (
    @SerializedName("payment_mode")
    val paymentMode: String? = null,
    @SerializedName("total_amount_formatted")
    val totalAmountFormatted: String? = null
)
