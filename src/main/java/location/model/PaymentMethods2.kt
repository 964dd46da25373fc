/*
 * Payment method flags for a gateway, read by Gson, with toJson building a request payload from
 * three of them.
 */
package location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class PaymentMethods2 {

    @Expose
    @SerializedName("card")
    var card: Boolean = false

    @Expose
    @SerializedName("bank")
    var isBank: Boolean = false

    @Expose
    @SerializedName("express_checkout")
    var expressCheckout: Boolean = false

    @SerializedName("credit_card")
    var isCreditCard: Boolean = false

    @SerializedName("ideal")
    var isIdeal: Boolean = false

    /**
     * Only bank, credit_card and ideal are written; card and expressCheckout are ignored. With
     * bank and ideal set, the result is {"payment_modes":"bank,ideal"}. With none set,
     * payment_modes is an empty string.
     */
    fun toJson() : String {

        val json = JSONObject()
        val sb = StringBuilder()

        if (isBank) sb.append("bank,")
        if (isCreditCard) sb.append("credit_card,")
        if (isIdeal) sb.append("ideal,")

        json.put("payment_modes", sb.toString().removeSuffix(","))
        return json.toString()
    }
}
