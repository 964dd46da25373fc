/*
 * Settles a swipe once the drag ends by launching DragSettleCoroutine with a threshold derived
 * from the current travel width. It shares the offset animatable and width state with the drag
 * handler.
 */
package compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwipeSettleAction(
    private val fraction: Float,
    private val scope: CoroutineScope,
    private val widthState: MutableFloatState,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val hapticFeedback: HapticFeedback,
    private val onSwipeAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The width is read when the action runs, so with width 400 and fraction 0.25 the
        // threshold is 100 pixels.
        val target = widthState.floatValue * fraction
        scope.launch {
            DragSettleCoroutine(
                offsetX = offsetAnimatable,
                threshold = target,
                haptics = hapticFeedback,
                onSwipedAction = onSwipeAction,
                travelRangePx = widthState
            ).settle()
        }
    }
}
