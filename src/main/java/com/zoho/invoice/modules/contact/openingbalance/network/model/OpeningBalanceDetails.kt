package com.zoho.invoice.modules.contact.openingbalance.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.contact.OpeningBalance
import java.io.Serializable

/** A contact's opening balances (one per branch / location when branches are on) and what is still outstanding of them. */
class OpeningBalanceDetails : Serializable {
    @SerializedName("opening_balances")
    var openingBalances: ArrayList<OpeningBalance>? = null

    @SerializedName("outstanding_opening_balance_amount_formatted")
    var outstandingOpeningBalanceAmount: String? = null
}
