package com.finance.commentsandhistory.ui

import androidx.compose.runtime.Composable
import state.CommentsAndHistoryState

/**
 * Forwards every argument to CommentComposable and leaves its first and fifth parameters null.
 */
@Composable
fun CommentsAndHistoryBottomSheet(
    commentsAndHistoryState: CommentsAndHistoryState,
    onDetailsClick: (String, String) -> Unit,
    enabled: Boolean,
    onDismiss: () -> Unit
) = CommentComposable(null, commentsAndHistoryState, onDetailsClick, enabled, null, onDismiss)
