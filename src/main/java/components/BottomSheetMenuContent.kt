/*
 * Drives the app's own bottom sheet from a BottomSheetState2 and offsetY, the panel's distance in
 * dp below its resting position. Dragging moves offsetY directly. On release the panel either
 * closes or is handed to settleSheet, and a back press either hides it or sends it to
 * animateToHalfExpanded. The backdrop and the close button call hide directly.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Back press while the sheet shows: a half-expandable sheet raised above its half height drops
 * back to half height; otherwise the sheet hides.
 */
internal fun onBackPressed(
    halfHeight: Float,
    state: BottomSheetState2,
    scope: CoroutineScope,
    offsetY: MutableFloatState
) {
    // Offsets grow downward, so offsetY below halfHeight means the panel sits higher than the half
    // position. With halfHeight 200, an offset of 50 drops back to half height. An offset of 300,
    // or a sheet that isn't half-expandable, hides.
    if (state.isHalfExpandable.value && offsetY.floatValue < halfHeight) {
        // sheetValue changes at once, before offsetY finishes animating, so readers see
        // HalfExpanded while the panel is still moving.
        state.sheetValue.value = SheetValue.HalfExpanded
        scope.launch { animateToHalfExpanded(halfHeight, offsetY) }
    } else {
        state.hide()
    }
}

/**
 * The sheet itself: a dimmed backdrop (tapping it closes the sheet when the state allows) and,
 * at the bottom, the rounded panel moved down by [offsetY] (in dp). The panel can be dragged;
 * dragged below the screen's bottom quarter it closes, else it settles back.
 */
@Composable
internal fun BottomSheetContent(
    state: BottomSheetState2,
    screenHeightDpFloat: Float,
    nestedScrollConnection: NestedScrollConnection,
    offsetY: MutableFloatState,
    color: Color
) {
    val density = LocalDensity.current
    // This is a quarter of the screen height, despite the name. For an 800dp screen it is 200, and
    // the close threshold below becomes 800 - 200 = 600dp.
    val halfHeight = screenHeightDpFloat * 0.25f
    // Drag deltas arrive in pixels and are turned into dp so they add to offsetY in its own unit.
    // For example, 100px down at density 2.5 adds 40dp. The clamp keeps the panel from rising
    // above its rest (0) or sinking past the screen height.
    val dragState = rememberDraggableState { deltaPx ->
        val deltaDp = with(density) { deltaPx.toDp().value }
        offsetY.floatValue = (offsetY.floatValue + deltaDp).coerceIn(0f, screenHeightDpFloat)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The backdrop's clickable is enabled only while dismissOnOutsideClick is true, and only
        // then does a tap close the sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = state.dismissOnOutsideClick.value
                ) { state.hide() }
        )
        // Coming after the backdrop, the panel is drawn on top of it. The offset lambda reads
        // offsetY during placement, turning dp into pixels, and heightIn keeps the panel no taller
        // than the screen.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, offsetY.floatValue.dp.roundToPx()) }
                .fillMaxWidth()
                .heightIn(max = screenHeightDpFloat.dp)
                .background(color, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .nestedScroll(nestedScrollConnection)
                .draggable(
                    state = dragState,
                    orientation = Orientation.Vertical,
                    onDragStopped = {
                        if (offsetY.floatValue > screenHeightDpFloat - halfHeight) {
                            // swipeToCloseLambda runs before hide. settleSheet then runs whether
                            // or not the sheet was closed.
                            state.swipeToCloseLambda?.invoke()
                            state.hide()
                        }
                        settleSheet(state, screenHeightDpFloat, halfHeight, 0f, offsetY)
                    }
                )
        ) {
            if (state.showDragHandle.value) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 8.dp)
                        .size(width = 32.dp, height = 4.dp)
                        .background(Color.LightGray, RoundedCornerShape(2.dp))
                )
            }
            // The close button hides the sheet the same way a backdrop tap does.
            if (state.showCancel.value) {
                IconButton(
                    onClick = { state.hide() },
                    modifier = Modifier.align(Alignment.End)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            // The content comes last, so it sits below the drag handle and the close button when
            // they are shown.
            state.content.value()
        }
    }
}
