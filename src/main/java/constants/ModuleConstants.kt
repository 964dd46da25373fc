package constants

/** Module keys of the general preferences' module list, in the order of R.array.zb_modules_prefs. */
object ModuleConstants {
    @JvmField
    val moduleKeys = listOf(
        "delivery_challan",
        "sales_receipt",
        "projects",
        "credit_notes",
        "estimates",
        "recurring_invoices",
        "retainer_invoices",
        "subscription",
        "bill_of_supply",
        "salesorder",
        "payment_links",
        "purchase_order",
    )
}
