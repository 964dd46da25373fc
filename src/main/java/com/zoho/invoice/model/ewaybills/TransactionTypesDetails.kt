/*
 * Pairs a transaction type's raw value with its formatted display text; Gson fills both, and each
 * is null when absent.
 */
package com.zoho.invoice.model.ewaybills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TransactionTypesDetails : Serializable {

    @SerializedName("transaction_type_formatted")
    var transactionTypeFormatted: String? = null

    @SerializedName("transaction_type")
    var transactionType: String? = null
}
