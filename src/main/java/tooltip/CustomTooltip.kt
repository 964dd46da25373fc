package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Draws [content] and, while [state] is true, [tooltipContent] in a popup above it on a
 * [backgroundColor] bubble, moved vertically by [offset] pixels. A tap outside the bubble hides it.
 */
@Composable
fun CustomTooltip(
    content: @Composable () -> Unit,
    tooltipContent: @Composable () -> Unit,
    state: MutableState<Boolean>,
    offset: Int,
    backgroundColor: Color,
) {
    Box {
        content()
        if (state.value) {
            Popup(
                alignment = Alignment.TopStart,
                offset = IntOffset(0, offset),
                onDismissRequest = { state.value = false },
                properties = PopupProperties(focusable = true),
            ) {
                Box(
                    modifier = Modifier
                        .background(backgroundColor, RoundedCornerShape(4.dp))
                        .padding(8.dp)
                ) {
                    tooltipContent()
                }
            }
        }
    }
}
