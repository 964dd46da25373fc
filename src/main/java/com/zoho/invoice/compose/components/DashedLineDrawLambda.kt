package com.zoho.invoice.compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * DashedLine's drawing: one line across the canvas's width, through its middle, in [color] (the
 * packed colour value) [strokeWidth] px thick, dashed by [pathEffect].
 */
class DashedLineDrawLambda(
    private val color: Long,
    private val strokeWidth: Float,
    private val pathEffect: PathEffect,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val y = scope.size.height / 2
        scope.drawLine(
            color = Color(color.toULong()),
            start = Offset(0f, y),
            end = Offset(scope.size.width, y),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect,
        )
    }
}
