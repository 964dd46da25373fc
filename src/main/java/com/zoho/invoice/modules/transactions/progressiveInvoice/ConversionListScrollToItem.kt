/*
 * Suspends while the list animates until the item at index 2 is the first visible one.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ConversionListScrollToItem(listState: LazyListState) {
    listState.animateScrollToItem(2)
}
