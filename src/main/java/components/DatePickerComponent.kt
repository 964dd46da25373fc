package components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import model.AttachmentsInput

/**
 * Draw block of the gradient background (drawGradientBackground): paints the vertical gradient
 * through [background]'s colours (its list, top to bottom) from the element's top over one screen
 * height [screenHeight], across the element's width, so every screen's gradient has the same steps
 * whatever the size of the element it sits behind.
 */
class DatePickerComponent(
    private val background: AttachmentsInput,
    private val screenHeight: Dp
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val height = screenHeight.toPx()
            drawRect(
                brush = Brush.verticalGradient(background.attachments.map { it as Color }, startY = 0f, endY = height),
                topLeft = Offset.Zero,
                size = Size(size.width, height)
            )
        }
    }
}
