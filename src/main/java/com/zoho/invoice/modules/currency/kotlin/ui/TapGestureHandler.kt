/*
 * Installs tap detection on a pointer input scope. Each tap goes to a PhotoPickerActionHandler
 * built from the annotated text, the context and the holder of the text layout result.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.finance.attachments.ui.photopicker.PhotoPickerActionHandler

// Hands taps on the text to PhotoPickerActionHandler.
class TapGestureHandler(
    val context: Context,
    val layoutResult: MutableState<TextLayoutResult>,
    val text: AnnotatedString
) : PointerInputEventHandler {
    /**
     * detectTapGestures suspends and keeps listening while the pointer input is active.
     */
    override suspend fun PointerInputScope.invoke() {
        // The cast widens the holder to a nullable layout result to match the handler's parameter.
        @Suppress("UNCHECKED_CAST")
        detectTapGestures(onTap = PhotoPickerActionHandler(text, context, layoutResult as MutableState<TextLayoutResult?>))
    }
}
