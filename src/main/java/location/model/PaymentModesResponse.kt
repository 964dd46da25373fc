/*
 * Gson envelope whose data key holds the payment modes.
 */
package location.model

import com.google.gson.annotations.SerializedName

class PaymentModesResponse {
    @SerializedName("data")
    val data: PaymentModesData? = null
}
