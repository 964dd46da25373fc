/*
 * Applies each animation frame to one target, with a choosing whether b is a flash view's alpha, a
 * dragged row's offset or a drawer arrow's progress.
 */
package androidx.camera.view

import android.animation.ValueAnimator
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.zoho.core.view.DragLinearLayout

class u(@JvmField val b: Any, @JvmField val a: Int): ValueAnimator.AnimatorUpdateListener {
    // a selects which kind of target b is and how it follows the animation
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(a) {
            0 -> (b as ScreenFlashView).alpha = animation.animatedValue as Float
            1 -> {
                val dragLinearLayout = b as DragLinearLayout
                val state = dragLinearLayout.draggedItem
                if (state.active) {
                    // toInt truncates, so 12.7 becomes 12.
                    state.animatedOffset = (animation.animatedValue as Float).toInt()
                    // For example, startTop 100, animated offset 20 and view top 90 give
                    // totalOffset 30, and a missing view counts as top 0.
                    state.totalOffset = state.startTop + state.animatedOffset  - (state.view?.top ?: 0)
                    dragLinearLayout.invalidate()
                }
            }
            else -> (b as DrawerArrowDrawable).setProgress(animation.getAnimatedValue() as Float)
        }
    }
}
