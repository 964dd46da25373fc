package com.zoho.invoice.clientapi.invoices

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A contact's saved cards with the gateways a new card can be charged through (contacts/{id}/cards). */
class CreditCardList : Serializable {
    @SerializedName("cards")
    var cards: ArrayList<CreditCard>? = null

    @SerializedName("payment_gateways")
    var paymentGateways: ArrayList<Gateway>? = null
}
