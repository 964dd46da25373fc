/*
 * Carries the message of a failed e-invoice attempt; it stays null when the key is missing.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EInvoiceFailureDetails : Serializable {

    @SerializedName("message")
    var message: String? = null
}
