/*
 * One payment method entry: card, bank and code strings plus a value formatted for display. Each
 * stays null when its key is absent.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentMethods : Serializable {

    @SerializedName("card")
    var card: String? = null

    @SerializedName("bank")
    var bank: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("value_formatted")
    var value_formatted: String? = null
}
