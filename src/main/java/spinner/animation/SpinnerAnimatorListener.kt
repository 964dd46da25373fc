package spinner.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs [action] once the animation it listens to has finished (a cancelled animation also ends, so
 * the action runs then too). The list screen's search reveal uses it to finish opening or closing
 * the search box after the circular reveal.
 */
class SpinnerAnimatorListener(private val action: Runnable) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        action.run()
    }
}
