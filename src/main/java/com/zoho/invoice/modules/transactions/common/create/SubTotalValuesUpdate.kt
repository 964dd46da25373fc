/*
 * Refreshes the subtotal text of subtotal rows around two line-item positions. The two indices are
 * ordered first. On the Default dispatcher it then looks for the first subtotal strictly between
 * them and the first subtotal after the larger one. Back on the caller's context, each of these
 * rows that is a subtotal gets its view rebound. Its text is set to the formatted value from
 * TransactionHandler.getSubtotal over the transaction details' line items.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionHandler
import app.databinding.LineItemRowBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the subtotal text of the subtotal rows at both indices, of the first
 * subtotal between them and of the first subtotal after the larger index.
 */
internal suspend fun BaseTransactionsFragment.updateSubTotalValuesInRange(
    toIndex: Int,
    fromIndex: Int,
    lineItems: ArrayList<LineItem>
) {
    var minIndex = toIndex
    var maxIndex = fromIndex
    // Example: toIndex 5 and fromIndex 2 swap to minIndex 2 and maxIndex 5.
    if (maxIndex < minIndex) {
        val temp = minIndex
        minIndex = maxIndex
        maxIndex = temp
    }
    var nearestAboveIndex: Int? = null
    withContext(Dispatchers.Default) {
        // The range excludes both ends. For 2 and 5 only indices 3 and 4 are checked. Adjacent or
        // equal indices give an empty range and leave the value null.
        for (i in minIndex+1 ..<maxIndex) {
            if (lineItems[i].isSubtotal) {
                nearestAboveIndex = i
                break
            }
        }
    }
    var nearestBelowIndex: Int? = null
    withContext(Dispatchers.Default) {
        // When maxIndex is the last index, start equals the list size, so the loop does not run
        // and the value stays null.
        val start = maxIndex + 1
        val end = lineItems.size
        for (i in start..<end) {
            if (lineItems[i].isSubtotal) {
                nearestBelowIndex = i
                break
            }
        }
    }
    // The set drops duplicates, such as when both indices are equal. Null entries for neighbours
    // that were not found are skipped below.
    val indices = setOf(minIndex, maxIndex, nearestAboveIndex, nearestBelowIndex)
    for (index in indices) {
        if (index == null) continue
        if (lineItems[index].isSubtotal) {
            // The child view is looked up at the same index as the list entry, so the row views
            // must follow lineItems order.
            val child = (viewHelper?.lineItem?.getChildAt(index))
            if (child != null) {
                val mBinding = LineItemRowBinding2.bind(child)
                val details: Details? = getTransactionInfo().details
                // The text changes only when details and its line_items exist. With no
                // lineItemHandler, formatDecimal receives null instead of a subtotal.
                if(details != null && details.line_items != null)
                mBinding.subTotalText.text = this.formatDecimal(
                    if (lineItemHandler!=null) TransactionHandler.getSubtotal(index, details.line_items!!) else null
                )
            }
        }
    }
}
