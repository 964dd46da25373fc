package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.zoho.finance.core.ui.components.tooltip.TooltipAlignment

/**
 * Draws [content] and, while [showTooltip] is true, [tooltip] in a popup placed by
 * [tooltipAlignment] and moved down by [tooltipOffset] pixels, on a [tooltipColor] bubble kept
 * [horizontalSpacer] from the screen sides. A tap outside the bubble hides it again.
 * [content] gets the modifier to put on the view the tooltip explains.
 */
@Composable
fun TooltipHost(
    tooltipAlignment: TooltipAlignment,
    horizontalSpacer: Dp,
    tooltipColor: Color,
    showTooltip: MutableState<Boolean>,
    tooltipOffset: Int,
    tooltip: @Composable () -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    Box {
        content(Modifier)
        if (showTooltip.value) {
            Popup(
                alignment = tooltipAlignment.alignment,
                offset = IntOffset(0, tooltipOffset),
                onDismissRequest = { showTooltip.value = false },
                properties = PopupProperties(focusable = true),
            ) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = horizontalSpacer)
                        .background(tooltipColor, RoundedCornerShape(4.dp))
                ) {
                    tooltip()
                }
            }
        }
    }
}
