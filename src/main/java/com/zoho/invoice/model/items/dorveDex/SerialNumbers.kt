/*
 * Gson parses one page of serial numbers: the details list from serial_numbers and the paging data
 * from page_context, each null when absent.
 */
package com.zoho.invoice.model.items.dorveDex

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of an item's serial numbers. */
class SerialNumbers : Serializable {
    @SerializedName("serial_numbers")
    var serial_numbers: ArrayList<SerialNumberDetails>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
