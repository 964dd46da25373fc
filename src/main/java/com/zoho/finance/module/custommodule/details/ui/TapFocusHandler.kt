package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// A custom handler class implementing PointerInputEventHandler for focus requests on tap
class TapFocusHandler(
    private val focusRequester: FocusRequester
) : PointerInputEventHandler {

    /**
     * Runs as long as the pointer input is active, and each tap requests focus.
     */
    override suspend fun PointerInputScope.invoke() {
        // Request focus when the user taps.
        detectTapGestures {
            // The requester must be attached through Modifier.focusRequester, otherwise this
            // throws.
            focusRequester.requestFocus()
        }
    }
}
