package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of the invoice list: the invoices and the page context (total count, more pages). */
class InvoiceListObject : Serializable {
    @SerializedName("invoices")
    var invoices: ArrayList<InvoiceList>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
