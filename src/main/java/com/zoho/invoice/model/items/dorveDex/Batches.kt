/*
 * Gson fills one page of batches: the details list from the batches key and the paging data from
 * page_context, each left null when its key is missing.
 */
package com.zoho.invoice.model.items.dorveDex

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of an item's batches. */
class Batches : Serializable {
    @SerializedName("batches")
    var batches: ArrayList<BatchDetails>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
