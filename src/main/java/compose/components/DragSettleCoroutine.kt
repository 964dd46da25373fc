package compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Suspend coroutine that decides whether a completed drag should trigger the
 * swipe action or spring-back.
 *
 * Used by [SwipeSettleAction] inside [SwipeDragModifier].
 *
 * If the current offset has reached the threshold, gives haptic feedback,
 * springs to the end of the travel range, fires the action and springs back
 * to 0. Otherwise just springs back to the resting position.
 */
class DragSettleCoroutine(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val threshold: Float,
    private val haptics: HapticFeedback,
    private val onSwipedAction: () -> Unit,
    private val travelRangePx: MutableFloatState
) {
    /**
     * animateTo suspends until each animation ends, so the steps run strictly in order and
     * onSwipedAction fires only after the slide finishes. If a newer animation or snapTo cancels
     * this one, animateTo throws CancellationException and the remaining steps never run.
     */
    suspend fun settle() {
        // Only offsets at or beyond threshold fire, with equality counting as reached.
        if (offsetX.value >= threshold) {
            // 1. Haptic feedback
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            // 2. Slide to the end of the travel range
            offsetX.animateTo(
                travelRangePx.floatValue, spring(stiffness = 400f)
            )
            // 3. Fire the action
            onSwipedAction()
            // 4. Spring back
            offsetX.animateTo(
                0f, spring(stiffness = 200f)
            )
        } else {
            // A short drag returns to rest without haptics or action.
            offsetX.animateTo(
                0f, spring(stiffness = 200f)
            )
        }
    }
}
