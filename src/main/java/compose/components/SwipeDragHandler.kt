/*
 * Handles horizontal drag events for a swipe gesture by moving a shared animatable offset. The
 * offset is clamped between zero and the current travel width.
 */
package compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwipeDragHandler(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val widthState: MutableFloatState
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Clamping uses the width at the time of each event; for example, offset 90 plus a drag of
        // 30 with width 100 gives 100.
        val newOffset =
            (offsetAnimatable.value + dragAmount)
                .coerceIn(
                    minimumValue = 0f,
                    maximumValue = widthState.floatValue
                )
        // Each drag event launches its own coroutine, so this callback returns without suspending.
        scope.launch { SnapToTargetCoroutine(offsetAnimatable, newOffset).snap() }
    }
}
