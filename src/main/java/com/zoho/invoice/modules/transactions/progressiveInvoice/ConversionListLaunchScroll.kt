/*
 * Starts the scroll to index 2 in a new coroutine of the given scope, so this returns without
 * waiting for the animation.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun ConversionListLaunchScroll(
    scope: CoroutineScope,
    listState: LazyListState,) {
    scope.launch {
        ConversionListScrollToItem(listState)
    }
}
