/*
 * Holds how many transactions of one kind are affected by an exception.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TransactionException : Serializable {

    /**
     * The count is kept as text, so it is not parsed here and stays null when absent.
     */
    @SerializedName("exception_count")
    var exceptionCount: String? = null

    /** The kind of transactions affected ("invoices", ...). */
    @SerializedName("entity")
    var entity: String? = null
}
