package components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import attachments.AttachmentsInput

/**
 * Draw block of the gradient background modifier: [background]'s colours are spread from the top
 * down to the screen's height ([screenHeight]), whatever the height of the element painted.
 */
class DatePickerComponent(
    private val background: AttachmentsInput,
    private val screenHeight: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            drawRect(Brush.verticalGradient(background.colors, startY = 0f, endY = screenHeight.toPx()))
        }
    }
}
