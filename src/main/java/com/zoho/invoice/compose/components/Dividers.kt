/*
 * Thin horizontal divider lines. The three short-named variants pass their modifier and colour to
 * HorizontalDivider, which draws Material's divider.
 */
package com.zoho.invoice.compose.components

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider as MaterialHorizontalDivider

/** A thin full-width line between rows. */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = DividerDefaults.color,
    thickness: Dp = 1.dp
) {
    // Thickness defaults to 1dp here rather than to Material's own default.
    MaterialHorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}

/** The same as [HorizontalDivider]. */
@Composable
fun DividerLine(modifier: Modifier = Modifier, color: Color = DividerDefaults.color) {
    // No thickness is passed, so this line is always 1dp.
    HorizontalDivider(modifier = modifier, color = color)
}

/** The same as [HorizontalDivider]. */
@Composable
fun LineDivider(modifier: Modifier = Modifier, color: Color = DividerDefaults.color) {
    // Always 1dp, like DividerLine.
    HorizontalDivider(modifier = modifier, color = color)
}

/** The same as [HorizontalDivider], between list rows. */
@Composable
fun ListDivider(modifier: Modifier = Modifier, color: Color = DividerDefaults.color) {
    // Always 1dp, like DividerLine.
    HorizontalDivider(modifier = modifier, color = color)
}
