/*
 * Draws a radio-button ring centred in the DrawScope and sized to its shorter side: a thick ring
 * in selectedColor when selected, or a thin ring in unselectedColor otherwise.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class RadioCircleDrawer(
    val selected: Boolean, val selectedColor: Color, val unselectedColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val size = minOf(scope.size.width, scope.size.height)
        val radius = size / 2f
        val center = Offset(scope.size.width / 2f, scope.size.height / 2f)

        with(scope) {
            if (selected) {
                // A stroke straddles its path, so insetting by half its width keeps the ring
                // inside the box: at density 1 in a 48px box, radius 21.5 puts the outer edge at
                // 24.
                drawCircle(color = selectedColor, radius = radius - 2.5.dp.toPx(), center = center, style = Stroke(width = 5.dp.toPx()))
            } else {
                drawCircle(color = unselectedColor, radius = radius - 0.5.dp.toPx(), center = center, style = Stroke(width = 1.dp.toPx()))
            }
        }
    }
}
