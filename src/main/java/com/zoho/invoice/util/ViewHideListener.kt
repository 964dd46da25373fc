/*
 * Sets the view to GONE when the animator ends, including after a cancel, since cancel also
 * triggers the end callback; a null view is skipped.
 */
package com.zoho.invoice.util

import android.animation.Animator
import android.view.View

class ViewHideListener(private val view: View?):Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view?.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
