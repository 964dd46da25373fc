package com.zoho.invoice.modules.paymentgateways.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Stripe Terminal location the organisation's tap to pay device is registered to. It is kept
 * in saved state and passed to the payment screen, so it is Serializable.
 */
data class StripeTerminalLocation(
    @SerializedName("terminal_id")
    val terminalId: String? = null
) : Serializable
