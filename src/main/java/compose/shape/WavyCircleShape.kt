/*
 * Builds a circle whose edge ripples in and out nine times. It samples the polar curve r = base +
 * amplitude · sin(9θ) at evenly spaced angles and joins the points with straight segments into one
 * closed path.
 */
package compose.shape

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class WavyCircleShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val width = size.width
        val height = size.height
        val centerX = width / 2
        val centerY = height / 2
        val waveCount = 9
        // For a 100 by 60 size, min(50, 30) is 30, so baseRadius is 27 and the amplitude is 1.62,
        // making r swing between 25.38 and 28.62.
        val baseRadius = min(centerX, centerY) * 0.90f // Slight margin
        val waveAmplitude = baseRadius * 0.06f // Wavy thickness (6%)

        val path = Path()
        val steps = 540 // High resolution for a smooth outline

        // The range is inclusive, giving 541 points, and the last one at 2π lands on the first;
        // close() then seals any float rounding gap.
        for (i in 0..steps) {
            val theta = (i.toFloat() / steps.toFloat()) * (2.0 * Math.PI).toFloat()

            // Pattern: a small wave around the base radius that stays within bounds
            val r = baseRadius + (waveAmplitude * sin(waveCount * theta))

            val x = centerX + (r * cos(theta)).toFloat()
            val y = centerY + (r * sin(theta)).toFloat()

            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        return Outline.Generic(path)
    }
}
