package com.finance.commentsandhistory.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListScrollAction(
    val scope: CoroutineScope,
    val state: State<Boolean>,
    val listState: LazyListState
) : Function0<Unit> {
    /**
     * Each call launches a new coroutine in scope, so invoke returns before the list scroll
     * completes.
     */
    override fun invoke() {
        scope.launch {
            commentsListScroll(state, listState)
        }
    }
}

/**
 * Brings the newest comment (item 0 of the reversed list, next to the input field) into view
 * while [state] holds, as the comments screen does when the keyboard opens for its field.
 */
internal suspend fun commentsListScroll(state: State<Boolean>, listState: LazyListState) {
    if (state.value) listState.animateScrollToItem(0)
}
