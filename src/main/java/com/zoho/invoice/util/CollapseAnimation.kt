/*
 * Shrinks the view's layout height linearly from targetHeight to zero as the animation runs, then
 * sets it to GONE on the final frame.
 */
package com.zoho.invoice.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation(private val targetHeight: Int, private val view: View) : Animation() {
    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            // With targetHeight 200 and interpolatedTime 0.5, the height becomes 200 - 100 = 100.
            view.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

}
