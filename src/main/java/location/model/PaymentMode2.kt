/*
 * Gson model of a payment mode with its raw and formatted names and an enabled flag.
 */
package location.model

import com.google.gson.annotations.SerializedName

class PaymentMode2 {
    @SerializedName("payment_mode")
    val paymentMode: String? = null

    @SerializedName("payment_mode_formatted")
    val paymentModeFormatted: String? = null

    /**
     * A missing key keeps the false default, while an explicit JSON null sets it to null.
     */
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = false

}
