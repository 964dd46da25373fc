package compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [PointerInputEventHandler] that wires a horizontal-drag gesture to the
 * [Animatable] holding the swipe offset.
 *
 * Horizontal drags are handled by [SwipeDragHandler]; when the drag ends,
 * [SwipeSettleAction] decides, based on [threshold], whether the action
 * fires:
 *
 * - offset ≥ [threshold] → springs to [travelRangePx], triggers
 *   [onSwipedAction], and springs back to 0
 * - offset < [threshold] → just springs back to 0
 *
 * Pass this instance directly to `.pointerInput(...)`.
 */
class SwipeDragModifier(
    private val threshold: Float,
    private val scope: CoroutineScope,
    private val travelRangePx: MutableFloatState,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val haptics: HapticFeedback,
    private val onSwipedAction: () -> Unit
) : PointerInputEventHandler {
    /**
     * detectHorizontalDragGestures loops over successive gestures and only returns when the
     * pointerInput block is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        // onDragEnd settles the offset. onDragCancel springs offsetX back to 0 without firing
        // the action.
        detectHorizontalDragGestures(
            onDragEnd = SwipeSettleAction(threshold, scope, travelRangePx, offsetX, haptics, onSwipedAction),
            onDragCancel = { scope.launch { offsetX.animateTo(0f) } },
            onHorizontalDrag = SwipeDragHandler(offsetX, scope, travelRangePx)
        )
    }
}
