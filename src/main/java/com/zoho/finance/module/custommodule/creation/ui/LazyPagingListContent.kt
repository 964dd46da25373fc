package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.m
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import customtable.model.FieldSelectionState

/**
 * Adds the paginated rows to the list and, while more rows are appended, a loading item.
 */
class LazyPagingListContent(val pagingItems: LazyPagingItems<Any?>, val callbacks: FieldSelectionState, val backgroundColor: Long, val cardShape: RoundedCornerShape, val onItemSelected: (Any?) -> Unit, val scrollState: ScrollState, val items: List<Any?>) : (LazyListScope) -> Unit {
    override fun invoke(p0: LazyListScope) {
        val pagingItems = this.pagingItems
        // The row count comes from pagingItems.itemCount, so the list grows as pages arrive.
        p0.items(count = pagingItems.itemCount, key = m(4), itemContent = composableLambdaInstance(-1093443640, true, LookupEntityTableItem(pagingItems, callbacks, backgroundColor, cardShape, onItemSelected, scrollState, items)))
        // Only the append state is checked, because the loading row sits after the last item.
        // Refresh or prepend loads never show it.
        val state = pagingItems.loadState.append
        if (state is LoadState.Loading) {
            p0.item(content = ContactDetailsView.loadingIndicator)
        }
    }
}
