package compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * DrawScope callback that renders a radio-dot indicator: a thick ring when
 * [selected] is true and a thin ring when false.
 *
 * The caller passes it as the draw block of a `Canvas`.
 *
 * @param selected True if this option is currently selected (thick ring).
 * @param selectedColor The color for the selected ring.
 * @param unselectedColor The color for the unselected ring.
 */
class RadioDotDrawer(
    private val selected: Boolean,
    private val selectedColor: Color,
    private val unselectedColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Using minDimension keeps the ring inside a non-square canvas.
        val outer = scope.size.minDimension / 2f
        val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
        if (selected) {
            // A stroke is centred on its radius, so the radius is inset by half the width. On a
            // 24dp canvas, the 5dp ring spans 7dp to 12dp from the centre.
            scope.drawCircle(
                color = selectedColor,
                radius = outer - with(scope) { 2.5.dp.toPx() },
                center = center,
                style = Stroke(width = with(scope) { 5.dp.toPx() })
            )
        } else {
            // The inset is half of the 1dp width, so the thin ring's outer edge also touches the
            // bounds.
            scope.drawCircle(
                color = unselectedColor,
                radius = outer - with(scope) { 0.5.dp.toPx() },
                center = center,
                style = Stroke(width = with(scope) { 1.dp.toPx() })
            )
        }
    }
}
