package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(val color: Long, val onTap: (Boolean) -> Unit) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Every tap goes to an OffsetThresholdListener built from color and onTap; this suspends
        // while pointer input stays active.
        detectTapGestures(
            onTap = OffsetThresholdListener(color, onTap)
        )
    }
}
