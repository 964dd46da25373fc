package app.callback

import com.zoho.invoice.provider.RetailContract

/**
 * Lazy value initialiser in the style of ActionThunk and ResultThunk. Kind 0 (the only one) is the
 * content Uri of a TransactionListPresenter's tax exception rows for its entity type; an
 * unrecognised type reads the recurring invoice rows, like its default entity type.
 */
class ValueThunk(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            else -> when ((target as TransactionListPresenter).entityType) {
                "invoices" -> RetailContract.InvoiceTaxException.contentUri
                "items" -> RetailContract.ItemsTaxException.contentUri
                "customers" -> RetailContract.CustomersTaxException.contentUri
                else -> RetailContract.RecurringInvoiceTaxException.contentUri
            }
        }
}
