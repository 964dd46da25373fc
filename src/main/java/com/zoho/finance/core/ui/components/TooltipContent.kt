/*
 * Shows a tooltip's label as small body text inset from the bubble's edges.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The text of a tooltip, light on the tooltip's dark background. */
@Composable
fun TooltipContent(text: String) {
    // The colour is fixed instead of read from the theme, and the padding sits on the text's own
    // modifier, so callers need not add an inset.
    AppText(
        text = text,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
        color = Color.White,
        style = MaterialTheme.typography.bodySmall,
    )
}
