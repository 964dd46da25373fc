/*
 * Jumps the list instantly, without animation, to its first item.
 */
package com.finance.commentsandhistory.richtext

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToFirstItemOnLoad(listState: LazyListState) {
    with(listState) {
        scrollToItem(0)
    }
}
