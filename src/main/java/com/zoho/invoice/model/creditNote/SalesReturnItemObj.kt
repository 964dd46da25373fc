package com.zoho.invoice.model.creditNote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SalesReturnItemObj : Serializable {
    /** The items of the sales return, each with the invoice lines it can be returned against. */
    @SerializedName("salesreturn_items")
    var salesreturn_items: ArrayList<SalesReturnItems>? = null
}
