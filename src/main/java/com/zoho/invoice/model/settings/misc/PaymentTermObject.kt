/*
 * Wraps the one payment term Gson reads from a response's "payment_terms" key.
 */
package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentTermObject : Serializable {
    @SerializedName("payment_terms")
    var payment_terms: PaymentTerm? = null
}
