package com.finance.commentsandhistory.ui

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import state.CommentsAndHistoryState

/**
 * Selector 0 submits a new comment. The other selector was the Stripe Terminal SDK's own Bluetooth
 * discovery lambda (an obfuscated member of its discovery controller) merged into this class; only
 * the library could run it, so it is dropped and other selectors do nothing.
 */
class DescriptionSubmitLambda(private val selector: Int, private val captured1: Any?, private val captured2: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selector 0 takes the typed text and an emailed flag; Unit is returned.
        when (selector) {
            0 -> {
                val state = captured1 as CommentsAndHistoryState;
                val viewModel = captured2 as CommentsAndHistoryViewModel;
                // A missing module or entity type is sent as an empty string.
                val module = state.module ?: ""
                val typedText = first as String;
                val isEmailed = second as Boolean;
                // Whitespace-only text reaches addComment as an empty string.
                viewModel.addComment(typedText.trim(), module, state.entityType ?: "", isEmailed)
            }
        }
        return Unit
    }
}
