package com.zoho.invoice.modules.transactions.common.create

import android.content.Context
import com.zoho.invoice.util.AppUtils

/** Intent extra keys a transaction form is opened with, and checks the transaction screens share. */
object TransactionUtil {
    /** The address chosen for billing, as the address sheets put it in the intent. */
    const val BILLING_ADDRESS = "billing_address"

    /** The address chosen for shipping. */
    const val SHIPPING_ADDRESS = "shipping_address"

    /**
     * Whether a transaction of [module] can show its missing advanced-inventory (batch/serial)
     * details: the organisation tracks batches or serial numbers, and the module is one whose
     * line items carry them (the relational-column modules of the details screen).
     */
    @JvmStatic
    fun canShowAdvancedInventoryDetails(context: Context, module: String?): Boolean {
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val tracksInventory = AppUtils.canTrackBatches(prefs) || prefs.getBoolean("is_serial_number_enabled", false)
        return tracksInventory && module in setOf("invoices", "bills", "credit_notes", "vendor_credits", "sales_receipt")
    }
}
