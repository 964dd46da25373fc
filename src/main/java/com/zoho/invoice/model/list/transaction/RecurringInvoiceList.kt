package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecurringInvoiceList : Serializable {

    @SerializedName("recurring_invoice_id")
    var recurring_invoice_id: String? = null

    @SerializedName("recurrence_name")
    var recurrence_name: String? = null

    @SerializedName("recurrence_frequency_formatted")
    var recurrence_frequency_formatted: String? = null

    @SerializedName("next_invoice_date_formatted")
    var next_invoice_date_formatted: String? = null

    @SerializedName("last_sent_date_formatted")
    var last_sent_date_formatted: String? = null
}
