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
 * A tooltip over [anchor]: the anchor is drawn in place, and while [visible] is true [content] shows
 * above it on a rounded box of [backgroundColor], moved [offset] pixels vertically. A tap outside or
 * back hides it (sets [visible] to false).
 */
@Composable
fun PopupTooltip(
    content: @Composable () -> Unit,
    anchor: @Composable () -> Unit,
    visible: MutableState<Boolean>,
    offset: Int,
    backgroundColor: Color,
) {
    Box {
        anchor()
        if (visible.value) {
            Popup(
                alignment = Alignment.TopCenter,
                offset = IntOffset(0, offset),
                onDismissRequest = { visible.value = false },
                properties = PopupProperties(focusable = true),
            ) {
                Box(
                    modifier = Modifier
                        .background(backgroundColor, RoundedCornerShape(8.dp))
                        .padding(8.dp)
                ) {
                    content()
                }
            }
        }
    }
}
