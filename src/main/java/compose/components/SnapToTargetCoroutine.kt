package compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Suspend coroutine that instantly sets the [Animatable]'s value to
 * [target] with no motion.
 */
class SnapToTargetCoroutine(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val target: Float
) {
    /**
     * snapTo stops any running animation on offsetX before setting target.
     */
    suspend fun snap() {
        offsetX.snapTo(target)
    }
}
