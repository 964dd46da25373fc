/*
 * Detects taps on a pointer input node and routes them to the given action.
 */
package com.finance.attachments.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.input.internal.m2_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapHandler(
    private val onTap: () -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The tap callback comes from m2_2 applied to onTap, cast to the Offset callback that
        // detectTapGestures expects.
        detectTapGestures(onTap = m2_2(onTap, 1) as (Offset) -> Unit)
    }
}
