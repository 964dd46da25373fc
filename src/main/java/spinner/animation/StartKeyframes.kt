/*
 * Keyframe builder for a Float animation that runs for twice the given duration and eases from 0
 * to 290 during its first half.
 */
package spinner.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.KeyframesSpec

class StartKeyframes(private val durationMillis: Int, private val easing: CubicBezierEasing) :
    (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(kd: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(kd) {
            this.durationMillis = this@StartKeyframes.durationMillis + this@StartKeyframes.durationMillis
            0f.at(0).using(easing)
            // With durationMillis 400, the spec runs 800 ms and reaches 290 at 400 ms, starting
            // from 0 at 0 ms.
            290f.at(this@StartKeyframes.durationMillis)
        }
    }
}
