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
