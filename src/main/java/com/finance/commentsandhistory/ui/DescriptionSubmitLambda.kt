package com.finance.commentsandhistory.ui

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import com.stripe.core.hardware.Reader
import com.stripe.stripeterminal.internal.common.discovery.DefaultBluetoothDiscoveryController
import state.CommentsAndHistoryState

/**
 * Selector 0 submits a new comment; any other selector forwards to the Bluetooth discovery controller.
 */
class DescriptionSubmitLambda(private val selector: Int, private val captured1: Any?, private val captured2: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selector 0 takes the typed text and an emailed flag and returns Unit; the other branch
        // returns the discovery controller's result.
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
            else -> return DefaultBluetoothDiscoveryController.a(captured1 as List<Reader.BluetoothReader>, captured2 as DefaultBluetoothDiscoveryController, first as Reader.BluetoothReader, second as String)
        }
        return Unit
    }
}
