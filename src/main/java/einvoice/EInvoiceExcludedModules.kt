package einvoice

/**
 * Transaction types that are never sent as e-invoices (advance requests, not tax documents): a
 * transaction of these types not yet pushed counts as excluded from e-invoicing.
 */
object EInvoiceExcludedModules {
    val modules: Set<String> = setOf("retainer_invoices")
}
