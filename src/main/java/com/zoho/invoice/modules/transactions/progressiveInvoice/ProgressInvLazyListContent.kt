/*
 * Fills the conversion lazy list with one header item, then one row for each entry.
 * ProgressInvListItems.listItem draws each row and receives the shared state, the event callback,
 * the coroutine scope, the list state and the keyboard controller.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class ProgressInvLazyListContent(
    private val items: List<ConversionListEntry>,
    private val fragment: ConvertToProgressInvFragment,
    private val uiState: ProgressiveInvoiceState,
    private val onAction: (ProgressiveInvoiceEvent) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val keyboardController: SoftwareKeyboardController
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = with(scope) {

        item {
            ProgressInvListItems.header(this)
        }
        // With key = null, rows are identified by their position, and the header moves them down
        // by one: entry 0 sits at list index 1.
        itemsIndexed(
            items = items,
            key = null
        ) { index, item ->
            ProgressInvListItems.listItem(index, item as Convertable , items, fragment, uiState, onAction, coroutineScope, listState, keyboardController)
        }
    }
}
