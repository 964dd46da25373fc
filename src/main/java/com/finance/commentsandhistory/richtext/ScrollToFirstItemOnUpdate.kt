/*
 * Suspends until the list is scrolled, unanimated, to index zero.
 */
package com.finance.commentsandhistory.richtext

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToFirstItemOnUpdate(listState: LazyListState) {
    with(listState) {
        scrollToItem(0)
    }
}
