/*
 * Draws a horizontal line on the top edge (y = 0) of its draw area, with colour, thickness and
 * dash pattern supplied by the caller.
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class LineDrawer(private val color: Color, private val strokeWidth: Float, private val pathEffect: PathEffect) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.run {
        // The line extends 60px past each side, and because it is centred on y = 0, half the
        // stroke lies above the top edge. Both overhangs show only where drawing is not clipped.
        val startPoint = Offset(-60f, 0f)
        val endPoint = Offset(size.width + 60f, 0f)

        drawLine(
            color,
            start = startPoint,
            end = endPoint,
            strokeWidth = strokeWidth,
            pathEffect = pathEffect
        )
    }
}
