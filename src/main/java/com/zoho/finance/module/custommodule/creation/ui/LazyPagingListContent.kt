package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import customtable.model.FieldSelectionState
import ui.grid.state.HeaderItem

/**
 * Adds the paginated rows to the list and, while more rows are appended, a loading item.
 */
class LazyPagingListContent(val pagingItems: LazyPagingItems<LookupEntityItem>, val callbacks: FieldSelectionState, val backgroundColor: Long, val cardShape: RoundedCornerShape, val onItemSelected: (Any?) -> Unit, val scrollState: ScrollState, val items: List<Any?>) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: LazyListScope) {
        val pagingItems = this.pagingItems
        // The row count comes from pagingItems.itemCount, so the list grows as pages arrive. Rows
        // are keyed by the record id.
        val row = LookupEntityTableItem(pagingItems, callbacks, Color(backgroundColor.toULong()), cardShape, onItemSelected, scrollState, items as List<HeaderItem>)
        p0.items(count = pagingItems.itemCount, key = pagingItems.itemKey { it.id }, itemContent = { index -> row(this, index) })
        // Only the append state is checked, because the loading row sits after the last item.
        // Refresh or prepend loads never show it.
        val state = pagingItems.loadState.append
        if (state is LoadState.Loading) {
            p0.item { DialogComposableHolder.content(this, currentComposer, 0) }
        }
    }
}
