package com.zoho.invoice.clientapi.payments

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.settings.misc.Address
import org.json.JSONObject

/**
 * A new card for a customer, as the card sheet collects it: the fields it validated (number,
 * expiry month and year, cvv) or, for a Stripe gateway, the payment method Stripe created, the
 * gateway, and the billing address the gateway verifies (avs). [charge] sends it to the contact's
 * cards endpoint (contacts/{contactId}/cards; an existing card, cards/{cardId}) through the
 * request layer; the answer comes back to the controller's listener under [requestCode].
 */
class ChargeCustomer {
    var cardNumber: String? = null
    var expireMonth: String? = null
    var expireYear: String? = null
    var cvv: String? = null
    var paymentMethodId: String? = null
    var gateway: String? = null
    var avs: Address? = null

    fun toJson(): JSONObject = JSONObject().apply {
        gateway?.let { put("payment_gateway", it) }
        if (paymentMethodId != null) {
            put("payment_method_id", paymentMethodId)
        } else {
            put("card_number", cardNumber)
            put("expiry_month", expireMonth)
            put("expiry_year", expireYear)
            put("cvv_number", cvv)
        }
        avs?.let { address ->
            put("avs", JSONObject().apply {
                put("street", address.streetOne)
                put("street2", address.streetTwo)
                put("city", address.city)
                put("state", address.state)
                put("zip", address.zip)
                put("country", address.country)
            })
        }
    }

    fun charge(apiController: ApiRequestHelper, requestCode: Int, contactId: String?, cardId: String? = null) {
        val data = hashMapOf("json" to toJson().toString())
        if (cardId.isNullOrEmpty()) {
            apiController.sendPOSTRequest(requestCode, contactId, urlPath = "cards", dataHash = data, module = "contacts")
        } else {
            apiController.sendPUTRequest(requestCode, contactId, urlPath = "cards/$cardId", dataHash = data, module = "contacts")
        }
    }
}
