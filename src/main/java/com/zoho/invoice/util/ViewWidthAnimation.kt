package com.zoho.invoice.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Widens (or narrows) [view] from the width its layout params hold when the animation is built to
 * [targetWidth] pixels, relaying it out at each step.
 */
class ViewWidthAnimation(private val targetWidth: Int, private val view: View) : Animation() {

    private val startWidth: Int = view.layoutParams.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.width = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
