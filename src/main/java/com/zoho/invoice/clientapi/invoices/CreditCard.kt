package com.zoho.invoice.clientapi.invoices

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.Address
import java.io.Serializable

/**
 * A customer's saved card (card_id, its gateway, the last four digits shown in lists), or the new
 * card to charge: then it carries the amount and the gateways it may go through.
 */
class CreditCard : Serializable {
    @SerializedName("card_id")
    var cardId: String? = null

    @SerializedName("gateway")
    var gateway: String? = null

    @SerializedName("last_four_digits")
    var lastFourDigits: String? = null

    /** The card picked on the charge screen; never sent by the server. */
    var isSelected: Boolean = false

    var amount: String? = null

    @SerializedName("payment_gateways")
    var paymentGateways: ArrayList<Gateway>? = null

    /** The billing address the gateway verifies the new card against. */
    @SerializedName("avs")
    var avs: Address? = null

    /** The publishable key a Stripe gateway's card is tokenised with. */
    @SerializedName("stripe_encryption_key")
    var stripeEncryptionKey: String? = null
}
