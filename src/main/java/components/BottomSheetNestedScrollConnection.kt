/*
 * Links a bottom sheet's vertical offset to nested scrolling of its content, where offset 0 is the
 * top and larger values push the sheet down. Upward scrolls go to the sheet first in onPreScroll
 * until it reaches 0, so the content scrolls only after that. Downward drags the content leaves
 * unused move the sheet down in onPostScroll. A downward fling the content leaves unused snaps the
 * sheet to 0 or halfHeightPx with a spring launched in scope, or hides it.
 */
package components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class BottomSheetNestedScrollConnection(
    private val sheetOffset: MutableFloatState,
    private val maxOffsetPx: Float,
    private val sheetState: BottomSheetState2,
    private val halfHeightPx: Float,
    private val scope: CoroutineScope,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y < 0) { // scrolling up
            val oldValue = sheetOffset.floatValue
            val newValue = sheetOffset.floatValue + available.y
            sheetOffset.floatValue = newValue.coerceAtLeast(0f)
            // consumed is the real change after clamping: offset 100 with available -150 clamps to
            // 0, so -100 is consumed and the remaining -50 passes on to the content.
            val consumed = sheetOffset.floatValue - oldValue
            return Offset(0f, consumed)
        }

        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Runs only for a non-fling downward drag of which the content consumed nothing, so the
        // sheet moves only once the content scrolls no further.
        if (available.y > 0 && consumed.y == 0f && source != NestedScrollSource.Fling) {
            // pull down gesture started here
            val oldValue = sheetOffset.floatValue
            val newValue = sheetOffset.floatValue + available.y
            // Clamped at maxOffsetPx: at offset maxOffsetPx - 20, an available 50 moves the sheet
            // only 20, and only that 20 is reported as consumed.
            sheetOffset.floatValue = newValue.coerceAtMost(maxOffsetPx)
            val consumed = sheetOffset.floatValue - oldValue
            return Offset(0f, consumed)
        } else if (available.y > 0 && consumed.y == 0f && source == NestedScrollSource.Fling) {
            // pull down gesture ended
            // if half expanded is allowed
            if (sheetState.isHalfExpandable.value) {
                val currentOffset = sheetOffset.floatValue
                // if near expanded
                if (currentOffset < halfHeightPx / 2) {
                    // onPostScroll does not suspend, so the spring runs in scope, and the method
                    // returns Offset.Zero at once, leaving the fling unconsumed.
                    scope.launch {
                        coroutineScope {
                            animate(
                                initialValue = sheetOffset.floatValue,
                                targetValue = 0f,
                                initialVelocity = 0f,
                                animationSpec = spring(
                                    stiffness = Spring.StiffnessMediumLow,
                                ),
                            ) { value, _ ->
                                sheetOffset.floatValue = value
                            }
                        }
                    }
                }
                // if near half expanded
                else if (sheetOffset.floatValue < halfHeightPx) {
                    scope.launch {
                        coroutineScope {
                            animate(
                                initialValue = sheetOffset.floatValue,
                                targetValue = halfHeightPx,
                                initialVelocity = 0f,
                                animationSpec = spring(
                                    stiffness = Spring.StiffnessMediumLow,
                                ),
                            ) { value, _ ->
                                sheetOffset.floatValue = value
                            }
                        }
                    }
                } else {
                    sheetState.hide()
                }
            } else {
                // Without a half-expanded stop, every downward fling that reaches this branch
                // hides the sheet, whatever its offset.
                sheetState.hide()
            }
        }

        return Offset.Zero
    }
}
