/*
 * Maps a details-list row to its layout resource. The row's view type is checked first, then the
 * list's type string is looked up in a fixed table. resolveLayout is the only entry point and
 * keeps no state, so the same pair always gives the same layout.
 */
package ui.menu

import com.zoho.erp.retail.R

/**
 * The row layout of a details list (DetailsRecyclerViewAdapter) for a row's view type and the
 * list's type. View type 2 is the load-more footer, 3 and 4 a line item list's header and
 * subtotal rows. Null for a type with no row of its own: the adapter then uses the invoice row.
 */
object LayoutResolver {

    /**
     * Keyed by the list's type string. "applied_invoices" and "credited_invoices" share one
     * layout, and a key not listed here gives null.
     */
    private val layouts: Map<String, Int> = mapOf(
        "transaction_line_items" to R.layout.transaction_details_line_item,
        "item_associated_invoices" to R.layout.item_associated_invoice_list,
        "item_associated_recurring_invoices" to R.layout.item_associated_recurring_inv_list,
        "item_associated_sales_receipt" to R.layout.item_associated_sales_receipt_list,
        "item_associated_credit_notes" to R.layout.item_associated_cn_list,
        "customer_associated_invoice" to R.layout.invoices_line_item,
        "customer_associated_cn" to R.layout.credit_note_line_item,
        "customer_associated_sales_receipt" to R.layout.customer_sales_receipt,
        "customer_associated_delivary_challan" to R.layout.customer_deliverchallan_line_item,
        "customer_associated_payments_recieved" to R.layout.customer_payment_line_item,
        "customer_associated_retainers" to R.layout.retainer_invoices_line_item,
        "item_unit_conversions" to R.layout.unit_conversions_line_item_layout,
        "applied_invoices" to R.layout.applied_invoices_line_item,
        "credited_invoices" to R.layout.applied_invoices_line_item,
        "credited_bills" to R.layout.credited_bills_line_item,
        "vendor_credits_applied" to R.layout.vendor_credits_line_item,
        "refunds" to R.layout.refund_line_item,
        "credits_applied" to R.layout.applied_credits_line_item,
        "item_batch_details" to R.layout.item_batches_line_item,
        "stock_locations" to R.layout.stock_location_layout,
        "payment_associated_invoices" to R.layout.payment_invoices_line_item,
        "payment_associated_bills" to R.layout.payment_bills_line_item,
        "vendor_associated_payments" to R.layout.payments_line_item,
        "vendor_associated_credits" to R.layout.vendor_associated_credits,
        "vendor_associated_journals" to R.layout.vendor_associated_journals,
        "vendor_associated_purchase_orders" to R.layout.vendor_associated_purchase_orders,
    )

    @JvmStatic
    fun resolveLayout(viewType: Int, type: String?): Int? = when {
        viewType == 2 -> R.layout.list_footer_progressbar
        // Header and subtotal rows exist only for line item lists. resolveLayout(3, "refunds")
        // skips both cases and falls through to the table, giving the refund row.
        type == "transaction_line_items" && viewType == 3 -> R.layout.transaction_details_line_item_header
        type == "transaction_line_items" && viewType == 4 -> R.layout.transaction_details_line_item_subtotal
        else -> layouts[type]
    }
}
