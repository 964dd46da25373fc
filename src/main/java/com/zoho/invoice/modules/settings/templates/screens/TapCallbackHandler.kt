/*
 * Pointer-input handler that suspends while detecting taps and, for each tap, builds a fresh
 * OffsetThresholdListener from tapKey and onTap and passes it the tap position.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Detects taps and forwards them to the given callback
public class TapCallbackHandler(
    private val tapKey: Long,
    private val onTap: (Boolean) -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset -> OffsetThresholdListener(tapKey, onTap).invoke(offset) })
    }
}
