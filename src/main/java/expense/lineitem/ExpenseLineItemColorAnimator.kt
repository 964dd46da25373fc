/*
 * Animator update listener that paints the colour computed by the highlight fade onto a row's root
 * view, frame by frame.
 */
package expense.lineitem

import android.animation.ValueAnimator

class ExpenseLineItemColorAnimator(val holder: ExpenseLineItemAdapter.ExpenseLineItemViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The adapter builds the animator from ArgbEvaluator, so each animated value is a packed
        // ARGB Int.
        val color = animator.animatedValue as Int
        holder.binding.root.setBackgroundColor(color)
    }
}
