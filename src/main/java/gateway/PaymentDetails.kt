package gateway

import com.google.gson.annotations.SerializedName
import location.model.PaymentMethods2

/** The connected gateway account: its name and the payment modes switched on for it. */
class PaymentDetails {

    @SerializedName("account_name")
    var accountName: String? = null

    @SerializedName("payment_options")
    var paymentOptions: PaymentMethods2? = null
}
