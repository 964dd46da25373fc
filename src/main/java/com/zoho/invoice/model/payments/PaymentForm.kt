/*
 * Gson maps one option entry onto this: its raw value, whether the server marks it default, and
 * its formatted display text.
 */
package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentForm : Serializable {

    @SerializedName("value")
    var value: String? = null

    @SerializedName("is_default")
    var isDefault: Boolean = false

    @SerializedName("value_formatted")
    var value_formatted: String? = null
}
