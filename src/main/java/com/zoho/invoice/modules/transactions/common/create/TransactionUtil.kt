package com.zoho.invoice.modules.transactions.common.create

/** Intent extra keys a transaction form is opened with. */
object TransactionUtil {
    /** The address chosen for billing, as the address sheets put it in the intent. */
    const val BILLING_ADDRESS = "billing_address"

    /** The address chosen for shipping. */
    const val SHIPPING_ADDRESS = "shipping_address"
}
