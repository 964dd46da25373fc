package com.zoho.invoice.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(private val targetHeight: Int, private val view: View) : Animation() {
    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The last frame hands the height back to the content instead of fixing it at the
        // measured value.
        view.layoutParams.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // Height grows linearly; for 200px, time 0.25 gives 50.
            (targetHeight * interpolatedTime).toInt()
        }
        view.requestLayout()
    }

}
