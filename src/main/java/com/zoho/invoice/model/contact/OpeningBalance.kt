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

    /** The branch (location) this balance is for, when balances are kept per branch. */
    @SerializedName("location_name")
    var locationName: String? = null

    @SerializedName("location_id")
    var locationID: String? = null

    @SerializedName("opening_balance_amount_formatted")
    var openingBalanceAmountFormatted: String? = null

    @SerializedName("outstanding_balance_amount_formatted")
    var outstandingBalanceAmountFormatted: String? = null

    /** True once the opening balance has been written off. */
    @SerializedName("has_written_off")
    var hasWrittenOff: Boolean = false
}
