@file:JvmName("CommentsAndHistoryBottomSheetKt")

package com.finance.commentsandhistory.ui

import androidx.compose.runtime.Composable
import state.CommentsAndHistoryState

/**
 * Forwards every argument to CommentComposable, its modifier and view model left at their defaults.
 */
@Composable
fun CommentsAndHistoryBottomSheet(
    commentsAndHistoryState: CommentsAndHistoryState,
    onDetailsClick: (String, String) -> Unit,
    enabled: Boolean,
    onDismiss: () -> Unit
) = CommentComposable(
    commentsAndHistoryState = commentsAndHistoryState,
    // A comment's transaction opens by its type and id.
    onDetailsClick = { details, _ -> onDetailsClick(details.transaction_type.orEmpty(), details.entity_id.orEmpty()) },
    expanded = enabled,
    onDismiss = onDismiss,
)
