package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Detects taps and hands them to a callback bound to the given state
public class TapToggleHandler(
    private val visibleState: MutableState<Boolean>,
) : PointerInputEventHandler {

    /**
     * Suspends for as long as pointer input lasts; each tap closes what visibleState shows (the
     * customise screen's name selector).
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { visibleState.value = false })
    }
}
