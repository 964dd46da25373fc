/*
 * Animates views in two ways: height changes and a floating action button menu. expand and
 * collapse change a view's height through ExpandAnimation and CollapseAnimation, timed from its
 * height in dp, and toggleArrow picks one of them by the view's visibility. showFabMenu and
 * hideFabMenu find sub_fab_layout, fab_overlay, fab and close_fab under the given root. They play
 * each row's inflated animators and the overlay fade together in one AnimatorSet, then call
 * beginFabTransition to morph between the two buttons.
 */
package com.zoho.invoice.util

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseActivity

object FabAnimationUtil {

    /**
     * Grows a view from a height of 1 to its measured height; duration, when given, overrides the
     * computed length.
     */
    fun expand(view: View?, listener: Animation.AnimationListener? = null, duration: Long? = null) {
        if (view == null) return
        try {
            // Measured before shrinking to 1 so measuredHeight holds the full height.
            view.measure(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )

            val targetHeight = view.measuredHeight

            // Start from a height of 1 so the animation grows the view to its measured height.
            view.layoutParams.height = 1

            view.visibility = View.VISIBLE

            val animation: Animation = ExpandAnimation(targetHeight, view)
            // By default the animation lasts one millisecond per dp: 300 px at density 2.0 gives
            // 300 / 2.0 = 150.0, so 150 ms.
            animation.duration = duration ?: (targetHeight / view.context.resources.displayMetrics.density).toLong()
            animation.setAnimationListener(listener)
            view.startAnimation(animation)
        } catch (e: Exception) {
            // If anything throws, the view is still made visible rather than left hidden; the
            // error is reported only when Apptics is enabled.
            view.visibility = View.VISIBLE
            if (BaseAppDelegate.getInstance()?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    fun collapse(view: View?, duration: Long? = null) {
        if (view == null) return
        try {
            // Takes the height from the last measure pass; a view never measured gives 0 and so a
            // 0 ms duration.
            val initialHeight = view.measuredHeight

            val animation: Animation = CollapseAnimation(initialHeight, view)
            animation.duration = duration ?: (initialHeight / view.context.resources.displayMetrics.density).toLong()
            animation.setAnimationListener(null)
            view.startAnimation(animation)
        } catch (e: Exception) {
            view.visibility = View.GONE
            if (BaseAppDelegate.getInstance()?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    fun showFabMenu(baseActivity: BaseActivity, fragmentRoot: ViewGroup?) {
        val showFabContainerTransitionDuration = 250L
        val showFabIconTransitionDurationMillis = 20L

        val animatorSet = ArrayList<Animator>()

        val subFabContainer = fragmentRoot?.findViewById<LinearLayout>(R.id.sub_fab_layout)
        var animationDuration = 0L

        // Rows run last to first: with three rows the last child starts at 0 ms, the middle one at
        // 20 and the first at 40.
        subFabContainer?.children?.toList()?.reversed()?.onEach { view ->
            val subFabTextView = view.findViewById<View>(R.id.sub_fab)
            if (subFabTextView != null) {
                subFabTextView.visibility = View.VISIBLE
            }
            // A row's two animators share one start delay, so they move together; playTogether
            // adds no stagger of its own.
            val animatorTextView = AnimatorInflater.loadAnimator(baseActivity, R.animator.zb_show_fab_anim)
            animatorTextView.setTarget(subFabTextView)
            animatorTextView.startDelay = animationDuration
            animatorSet.add(animatorTextView)

            val subFab = view.findViewById<View>(R.id.module_name)
            if (subFab != null) {
                subFab.visibility = View.VISIBLE
            }
            val animatorIV = AnimatorInflater.loadAnimator(baseActivity, R.animator.zb_show_fab_text_anim)
            animatorIV.setTarget(subFab)
            animatorIV.startDelay = animationDuration
            animatorSet.add(animatorIV)

            animationDuration += showFabIconTransitionDurationMillis
        }

        val overlay = fragmentRoot?.findViewById<View>(R.id.fab_overlay)
        // The overlay is shown before its alpha runs from 0 to 1 over 250 ms.
        overlay?.visibility = View.VISIBLE
        val overlayAnimator = ObjectAnimator.ofFloat(
            overlay,
            View.ALPHA,
            0.0f,
            1.0f,
        )

        // Set the transition duration and add it to the AnimatorSet
        overlayAnimator.duration = showFabContainerTransitionDuration
        animatorSet.add(overlayAnimator)

        // Create and start the AnimatorSet
        val animSet = AnimatorSet()
        animSet.playTogether(animatorSet)
        animSet.start()

        // Morphs fab into close_fab over the same 250 ms.
        beginFabTransition(
            inView = fragmentRoot?.findViewById(R.id.fab),
            outView = fragmentRoot?.findViewById(R.id.close_fab),
            duration = showFabContainerTransitionDuration,
            viewGroup = fragmentRoot,
        )
    }

    /**
     * Reverses showFabMenu; each animated view gets a ViewHideListener.
     */
    fun hideFabMenu(
        baseActivity: BaseActivity,
        fragmentRoot: ViewGroup?,
        isStaggered: Boolean,
    ) {
        val hideFabContainerTransitionDuration = 250L
        val collapseFabTransitionDurationMillis = 150L

        val animatorSet = ArrayList<Animator>()

        var animationDuration = 0L

        val subFabContainer = fragmentRoot?.findViewById<LinearLayout>(R.id.sub_fab_layout)
        // Rows run first to last: with isStaggered three rows start at 0, 5 and 10 ms, otherwise
        // all start at 0.
        subFabContainer?.children?.forEach { view ->
            val subFabTextView = view.findViewById<View>(R.id.sub_fab)
            val animatorTextView = AnimatorInflater.loadAnimator(baseActivity, R.animator.zb_hide_fab_anim)
            animatorTextView.setTarget(subFabTextView)
            animatorTextView.startDelay = animationDuration
            animatorTextView.addListener(ViewHideListener(subFabTextView))
            animatorSet.add(animatorTextView)

            val subFab = view.findViewById<View>(R.id.module_name)
            val animatorIV = AnimatorInflater.loadAnimator(baseActivity, R.animator.zb_hide_fab_text_anim)
            animatorIV.setTarget(subFab)
            animatorIV.startDelay = animationDuration
            animatorIV.addListener(ViewHideListener(subFab))
            animatorSet.add(animatorIV)

            if (isStaggered) {
                animationDuration += 5L
            }
        }
        // Unlike showFabMenu, the overlay's visibility is not set here; a ViewHideListener is
        // attached to it instead.
        val overlay = fragmentRoot?.findViewById<View>(R.id.fab_overlay)
        val overlayAnimator = ObjectAnimator.ofFloat(
            overlay,
            View.ALPHA,
            1.0f,
            0.0f,
        )
        // Set the transition duration and add it to the AnimatorSet
        overlayAnimator.duration = hideFabContainerTransitionDuration
        overlayAnimator.addListener(ViewHideListener(overlay))
        animatorSet.add(overlayAnimator)

        // Create and start the AnimatorSet
        val animSet = AnimatorSet()
        animSet.playTogether(animatorSet)
        animSet.start()

        // Swaps back to fab in 150 ms, shorter than the 250 ms fade.
        beginFabTransition(
            inView = fragmentRoot?.findViewById(R.id.close_fab),
            outView = fragmentRoot?.findViewById(R.id.fab),
            duration = collapseFabTransitionDurationMillis,
            viewGroup = fragmentRoot,
        )
    }

    /**
     * Does nothing unless outView and viewGroup are both non-null; inView may be null.
     */
    private fun beginFabTransition(
        inView: View?,
        outView: View?,
        duration: Long,
        viewGroup: ViewGroup?,
    ) {
        if (outView != null && viewGroup != null) {
            val transition = MaterialContainerTransform()

            transition.startView = inView

            transition.endView = outView

            // Only outView is a target, so other changes in viewGroup are not animated by this
            // transition.
            transition.addTarget(outView)

            transition.setPathMotion(MaterialArcMotion())

            transition.duration = duration

            // Colour 0 is fully transparent, so no scrim shows behind the morph.
            transition.scrimColor = 0

            // Start the transition
            TransitionManager.beginDelayedTransition(viewGroup, transition)

            // These changes must follow beginDelayedTransition so it captures the start state
            // first and animates to this end state.
            if (inView != null) {
                inView.visibility = View.GONE
            }
            outView.visibility = View.VISIBLE
        }
    }

    /**
     * Collapses a visible view and shows the drop-down arrow; otherwise expands it and shows the
     * rotate-down arrow.
     */
    fun toggleArrow(view: View?, image: ImageView?, context: Context) {
        if (view?.visibility == View.VISIBLE) {
            collapse(view!!)
            image?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_single_line))
        } else {
            // A null view lands here too: expand returns at once, but the icon still changes.
            expand(view)
            image?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rotate_down_arrow_single_line))
        }
    }
}
