/*
 * Draws the inside of a bottom call-to-action button. The spinner and the label both use the
 * caller's color, so the content looks the same in either state.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zoho.invoice.compose.components.StyledCircularProgressIndicator
import com.zoho.invoice.compose.components.StyledText

/** Button content: a progress indicator while loading, otherwise the
 *  label, centered across the full width of the button. */
@Composable
private fun RowScope.BottomCtaButtonContent(
    color: Color, isLoading: Boolean, text: String,
) {
    // fillMaxWidth spans the whole row, so Alignment.Center centers the content across the entire
    // button rather than within the content's own size.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            StyledCircularProgressIndicator(color = color)
        } else {
            // Font size and weight come from the theme's titleSmall style, but the color is the
            // one passed in, not the style's.
            StyledText(
                text = text,
                fontSize = MaterialTheme.typography.titleSmall.fontSize,
                fontWeight = MaterialTheme.typography.titleSmall.fontWeight,
                color = color
            )
        }
    }
}
