/*
 * Turns an animated horizontal value plus a fixed base into a pixel offset with no vertical shift.
 */
package compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class AnimatedOffsetProvider(
    private val baseOffset: Float,
    private val animatedOffset: Animatable<Float, AnimationVector1D>
) : (Density) -> IntOffset {
    /**
     * The sum is truncated toward zero, so base 10 plus animated 5.7 gives x = 15.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset((animatedOffset.value + baseOffset).toInt(), 0)
}
