package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OpeningBalance : Serializable {

    @SerializedName("opening_balance_amount")
    var openingBalanceAmount: String? = null

    @SerializedName("exchange_rate")
    var exchangeRate: String? = null

    @SerializedName("opening_balance_invoice_id")
    var openingBalanceInvoiceId: String? = null
}
