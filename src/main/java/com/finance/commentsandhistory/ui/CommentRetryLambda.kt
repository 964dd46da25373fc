/*
 * Forwards a two-argument call according to the selector. Selector 0 deletes a comment through the
 * view model and passes along the state's retry flag and entity type. Any other selector calls the
 * captured line-item callback with action 14.
 */
package com.finance.commentsandhistory.ui

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import com.zoho.invoice.model.items.LineItem
import state.CommentsAndHistoryState

/**
 * Selector 0 handles an action on a comment; any other selector reports action 14 for a line item.
 */
class CommentRetryLambda(private val selector: Int, private val captured1: Any?, private val captured2: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (selector) {
            0 -> {
                val viewModel = captured1 as CommentsAndHistoryViewModel;
                val state = captured2 as CommentsAndHistoryState;
                val commentId = first as String;
                val transactionId = second as String;
                // A missing commentDetails counts as no retry option.
                val hasRetryOption = (state.commentDetails?.showRetryOption ?: false);
                // A null entityType is sent as an empty string.
                viewModel.deleteComment(commentId, transactionId, state.entityType ?: "", hasRetryOption)
            }
            else -> (captured1 as (Int, LineItem) -> Unit)(14, captured2 as LineItem)
        }
        return Unit
    }
}
