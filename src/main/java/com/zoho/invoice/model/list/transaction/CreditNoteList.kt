package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreditNoteList : Serializable {

    @SerializedName("creditnote_id")
    var creditnote_id: String? = null

    @SerializedName("creditnote_number")
    var creditnote_number: String? = null

    @SerializedName("e_invoice_details")
    var eInvoiceDetails: com.zoho.invoice.model.transaction.EInvoiceDetails? = null

    @SerializedName("balance_formatted")
    var balance_formatted: String? = null
}
