package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the transaction's currency amounts are written: the decimal and the grouping separator. */
class TransactionCurrencyFormatter : Serializable {
    @SerializedName("decimal_separator")
    var decimal_separator: String? = null

    @SerializedName("number_separator")
    var number_separator: String? = null
}
