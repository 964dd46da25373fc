/*
 * Wraps the list of transaction exceptions read from the JSON key exceptions; the list stays null
 * when that key is missing.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName

data class TransactionExceptionsData(
    @SerializedName("exceptions")
    val exceptions: List<TransactionException>? = null
)
