/*
 * Gson model that holds the list of payment modes.
 */
package location.model

import com.google.gson.annotations.SerializedName

class PaymentModesData {
    @SerializedName("payment_modes")
    val paymentModes: ArrayList<PaymentMode2>? = null
}
