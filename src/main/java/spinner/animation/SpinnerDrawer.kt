/*
 * Draws one spinner frame from animated State values: an arc whose sweep is the gap between
 * startAngle and endAngle, turned by rotation plus a stepped offset, with an optional faint track
 * circle behind it.
 */
package spinner.animation

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.abs

class SpinnerDrawer(
    private val stroke: Stroke,
    private val color: Color,
    private val showTrack: Boolean,
    private val trackStroke: Stroke,
    private val rotationStep: State<Number>,
    private val startAngle: State<Number>,
    private val endAngle: State<Number>,
    private val rotation: State<Number>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // Each step adds 216 degrees, wrapped into 0–360, so step 2 gives 432 % 360 = 72.
        val rotationValue = (rotationStep.value.toInt() * 216f) % 360f
        val sweep = abs(startAngle.value.toFloat() - endAngle.value.toFloat())
        // Subtracting 90 moves angle 0 from the 3 o'clock position to 12 o'clock.
        val rot = rotation.value.toFloat() + (rotationValue - 90f)
        // Inset the arc by half the stroke width so it stays inside the canvas
        val dim = stroke.width / 2f
        // Only the width is read, so the arc is always a circle.
        val size = size.width - 2 * dim
        drawArc(
            color = color,
            startAngle = rot + endAngle.value.toFloat(),
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset(x = dim, y = dim),
            size = Size(width = size, height = size),
            style = stroke,
        )

        if (showTrack) {
            // The radius matches the arc's, and the circle is centred on the canvas, so it lines
            // up with the arc on a square canvas.
            drawCircle(
                color = color.copy(alpha = 0.3f),
                radius = size / 2f,
                style = trackStroke,
            )
        }
    }
}
