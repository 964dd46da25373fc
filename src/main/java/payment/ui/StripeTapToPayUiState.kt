/*
 * Immutable snapshot of a tap-to-pay payment screen: transaction ids, amount as text with its
 * currency symbol, terminal location, customer, and the available and chosen payment modes. Every
 * field has a default, so an empty state can be built first and then filled through copy().
 */
package payment.ui

import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model.StripeTransactionData

data class StripeTapToPayUiState(
    val transactionNumber: String = "",
    val transactionId: String = "",
    @JvmField
    val amount: String = "0.0",
    val currencySymbol: String = "",
    val module: String = "",
    val location: StripeTerminalLocation? = null,
    val transactionData: StripeTransactionData? = null,
    val threeVariantAmount: List<String>? = null,
    val customerName: String = "",
    val paymentTransactionID: String? = null,
    /** The organization's payment modes (their names), and the one the payment is recorded with. */
    val paymentModes: List<String> = emptyList(),
    val paymentMode: String = "",
)
