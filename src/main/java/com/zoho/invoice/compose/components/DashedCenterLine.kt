/*
 * Draws a dashed horizontal line across the full width of its draw area, and can be passed
 * wherever a DrawScope lambda is expected.
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DashedCenterLine(private val lineOffset: Dp, private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.run {
        // lineOffset serves as the stroke thickness and, halved, as the y position, so the
        // stroke's top edge touches y = 0. For example, 2dp at density 2 gives a 4px stroke
        // centred at y = 2, covering 0 to 4.
        val lineWidth = lineOffset.toPx()
        val startOffset = lineOffset.toPx()/2f
        val startPoint = Offset(0f,startOffset)
        val endOffset = lineOffset.toPx()/2f
        val endPoint = Offset(size.width,endOffset)

        // Dashes are 10px on and 10px off, starting at phase 0 from the left edge.
        val pathEffect = PathEffect.dashPathEffect( floatArrayOf(10f,10f), 0f )
        drawLine(
            color,
            start = startPoint,
            end = endPoint,
            strokeWidth = lineWidth,
            pathEffect = pathEffect
        )
    }
}
