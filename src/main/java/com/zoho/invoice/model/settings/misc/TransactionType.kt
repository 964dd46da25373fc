/*
 * One transaction type Gson reads from JSON, with its raw value and the server's formatted text
 * for display.
 */
package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TransactionType : Serializable {

    @SerializedName("transaction_type")
    var transaction_type: String? = null

    @SerializedName("transaction_type_formatted")
    var transaction_type_formatted: String? = null
}
