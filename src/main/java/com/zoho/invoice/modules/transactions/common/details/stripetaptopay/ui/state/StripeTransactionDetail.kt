package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.state

import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation
import java.io.Serializable

/**
 * What the tap to pay screen is opened with: the transaction being paid, the amount due as text,
 * the module it belongs to ("invoice"), the terminal location and the customer's name.
 */
data class StripeTransactionDetail(
    val transactionNumber: String?,
    val transactionId: String?,
    val amount: String,
    val currencySymbol: String?,
    val module: String,
    val location: StripeTerminalLocation?,
    val customerName: String?
) : Serializable
