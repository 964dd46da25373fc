package cards

import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.clientapi.payments.ChargeCustomer

/**
 * The card the card sheet takes: the card object it was opened with (gateways, billing address,
 * Stripe key), whether an existing card ([cardId], through [selectedGateway]) is being edited, and
 * the charge the save button fills in.
 */
class CardDetails(
    val creditCardObject: CreditCard?,
    val isEdit: Boolean,
    val cardId: String?,
    val selectedGateway: String?,
) {
    var chargeCustomer: ChargeCustomer? = null
}
