/*
 * Strokes a closed outline whose top corners are rounded arcs, whose right and left sides run
 * straight, and whose bottom edge is a zigzag of upward teeth. As a (DrawScope) -> Unit it can be
 * passed to any draw callback. Each invoke reads the current size, converts the Dp settings to
 * pixels, clamps them, traces the path clockwise from the top-left and draws it once.
 */
package compose.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.min

class DashedRoundRectPainter(
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
    private val notchDepth: Dp,
    private val dashLength: Dp,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height

        // Convert inputs to px
        var sw = with(scope) { strokeWidth.toPx() }
        if (sw < 1f) sw = 1f

        val half = sw / 2f

        // Inset rect so stroke is fully visible
        val left = half
        val top = half
        val right = w - half
        val bottom = h - half

        var r = with(scope) { cornerRadius.toPx() }
        if (r < 0f) r = 0f

        // The radius is clamped between 0 and maxRadius so the top arcs fit the inset box.
        val maxRadius = min((right - left) / 2f, (bottom - top))
        if (r > maxRadius) r = maxRadius

        var notch = with(scope) { notchDepth.toPx() }
        if (notch < 1f) notch = 1f

        var pattern = with(scope) { dashLength.toPx() }
        // A 2 px floor keeps each half-pattern step at least 1 px, so the loop below always
        // reaches the left edge.
        if (pattern < 2f) pattern = 2f

        // Path
        val path = Path()
        path.moveTo(left + r, top)

        // TOP
        path.lineTo(right - r, top)
        path.arcTo(
            rect = Rect(left = right - 2 * r, top = top, right = right, bottom = top + 2 * r),
            startAngleDegrees = -90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // RIGHT
        path.lineTo(right, bottom)

        // BOTTOM (notches upward)
        val bottomLen = right - left
        // Leftover width is split between both ends: an inset width of 105 with a pattern of 20
        // leaves 5, so 2.5 px of flat edge sits at each end.
        val bottomEmpty = bottomLen % pattern / 2f
        val bottomLimit = (right - bottomEmpty)
        val bottomStart = bottomLimit

        // Draw bottom dashes
        path.lineTo(bottomStart, bottom)

        var stepX = bottomStart
        var up = true

        // Each step moves left by half a pattern, alternating between tooth tip and baseline;
        // start 103.5, left 1 and pattern 20 give tips at 93.5, 73.5 and so on, and the teeth end
        // on the baseline at 3.5.
        while (true) {
            stepX -= pattern / 2f
            if (!(stepX >= left)) break
            val y = if (up) bottom - notch else bottom
            path.lineTo(stepX, y)
            up = !up
        }

        // Complete bottom
        path.lineTo(left, bottom)

        // LEFT
        path.lineTo(left, top + r)

        // Close corner
        path.arcTo(
            rect = Rect(left = left, top = top, right = left + 2 * r, bottom = top + 2 * r),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        path.close()

        // Stroke
        val style = Stroke(
            width = sw,
            cap = StrokeCap.Butt,
            join = StrokeJoin.Round
        )

        scope.drawPath(path = path, color = color, style = style)
    }
}
