package spinner.animation

import android.view.animation.Interpolator

/**
 * Plays an animation backwards: the closing search reveal is built from radius 0 to the full
 * radius, and this interpolator runs it from the full radius down to 0.
 */
class RevealInterpolator : Interpolator {

    override fun getInterpolation(input: Float): Float = 1f - input
}
