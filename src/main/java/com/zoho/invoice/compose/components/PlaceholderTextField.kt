/*
 * Lays a faded one-line text behind a text field's inner editor, with both centered in a Box.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

@Composable
fun PlaceholderTextField(
    placeholder: String?,
    placeholderColor: Color,
    text: String,
    fontSize: TextUnit,
    innerTextField: @Composable () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        // The faded text is drawn only when placeholder is null or blank, using placeholderColor
        // with its alpha set to 0.3.
        if (placeholder.isNullOrBlank()) {
            StyledText.basicText(
                text = text,
                textAlign = null,
                fontColor = placeholderColor.copy(alpha = 0.3f),
                fontSize = fontSize,
                maxLines = 1
            )
        }

        // Drawn last, so the editable field sits above the faded text.
        innerTextField()
    }
}
