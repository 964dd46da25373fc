package com.zoho.invoice.modules.transactions.common.create.handlers

import app.databinding.FormLayoutBinding
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.transaction.Details

/** The transaction being edited on the create form ([details]) and the line-item sums read from it. */
class TransactionHandler(val details: Details?) {
    /** The form views (line items and their container) the handler works on; null until set. */
    var binding: FormLayoutBinding? = null

    companion object {
        /**
         * The subtotal shown on the subtotal row at [index]: the totals of the rows above it, up to
         * the previous subtotal row (header rows add nothing).
         */
        @JvmStatic
        fun getSubtotal(index: Int, lineItems: ArrayList<LineItem>): Double {
            var total = 0.0
            for (i in index - 1 downTo 0) {
                val item = lineItems.getOrNull(i) ?: continue
                if (item.isSubtotal) break
                if (item.isProductRow) total += item.item_total ?: 0.0
            }
            return total
        }
    }
}
