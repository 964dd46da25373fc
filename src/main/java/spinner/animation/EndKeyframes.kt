/*
 * Keyframe builder for a Float animation that runs for twice the given duration, with a keyframe
 * of 0 at the midpoint and 290 at the end.
 */
package spinner.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.KeyframesSpec

class EndKeyframes(private val durationMillis: Int, private val easing: CubicBezierEasing) :
    (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(kd: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(kd) {
            this.durationMillis = this@EndKeyframes.durationMillis + this@EndKeyframes.durationMillis
            // With durationMillis 400, the spec runs 800 ms, holds a keyframe of 0 at 400 ms, and
            // eases from there to 290 at 800 ms.
            0f.at(this@EndKeyframes.durationMillis).using(easing)
            290f.at(this.durationMillis)
        }
    }
}
