package com.zoho.core.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.camera.view.u

/**
 * A vertical LinearLayout whose children can be reordered by dragging. A drag starts from
 * startDrag (for example on a long press); the dragged child follows the finger, trades places with
 * a neighbour once it passes the neighbour's middle, and settles into its slot when released.
 */
class DragLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told each time the dragged child trades places with a neighbour. */
    fun interface OnItemMoveListener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)
    }

    /** State of the child being dragged. */
    class DraggedItem {
        var view: View? = null
        var active = false
        /** Top of the view when the drag (or the current settle) started. */
        var startTop = 0
        /** Offset reached by the settle animation. */
        var animatedOffset = 0
        /** How far the view is drawn from its laid-out top. */
        var totalOffset = 0
    }

    var onItemMoveListener: OnItemMoveListener? = null

    val draggedItem = DraggedItem()

    private var downY = 0f
    private var settleAnimator: ValueAnimator? = null

    init {
        orientation = VERTICAL
    }

    fun startDrag(child: View) {
        if (child.parent !== this || draggedItem.active) return
        settleAnimator?.cancel()
        draggedItem.view = child
        draggedItem.startTop = child.top
        draggedItem.totalOffset = 0
        draggedItem.animatedOffset = 0
        draggedItem.active = true
        downY = Float.NaN
        parent?.requestDisallowInterceptTouchEvent(true)
        child.translationZ = 1f
        invalidate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        draggedItem.active || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!draggedItem.active) return super.onTouchEvent(event)
        val view = draggedItem.view ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (downY.isNaN()) downY = event.y - (view.top - draggedItem.startTop)
                draggedItem.totalOffset = (event.y - downY).toInt() + draggedItem.startTop - view.top
                swapIfPassedNeighbour(view)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle(view)
        }
        return true
    }

    private fun swapIfPassedNeighbour(view: View) {
        val from = indexOfChild(view)
        val drawnTop = view.top + draggedItem.totalOffset
        val drawnCenter = drawnTop + view.height / 2
        val below = getChildAt(from + 1)
        val above = getChildAt(from - 1)
        val to = when {
            below != null && drawnCenter > below.top + below.height / 2 -> from + 1
            above != null && drawnCenter < above.top + above.height / 2 -> from - 1
            else -> return
        }
        removeViewAt(from)
        addView(view, to)
        onItemMoveListener?.onItemMoved(from, to)
        // Keeps the view under the finger after the layout moves it to its new slot.
        val oldTop = view.top
        view.post {
            draggedItem.totalOffset += oldTop - view.top
            invalidate()
        }
    }

    /** Animates the released view from where it is drawn back into its slot. */
    private fun settle(view: View) {
        parent?.requestDisallowInterceptTouchEvent(false)
        draggedItem.startTop = view.top
        val animator = ValueAnimator.ofFloat(draggedItem.totalOffset.toFloat(), 0f)
        animator.duration = 150L
        animator.addUpdateListener(u(this, 1))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                draggedItem.active = false
                draggedItem.totalOffset = 0
                draggedItem.view?.translationY = 0f
                draggedItem.view?.translationZ = 0f
                draggedItem.view = null
                invalidate()
            }
        })
        settleAnimator = animator
        animator.start()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (draggedItem.active) draggedItem.view?.translationY = draggedItem.totalOffset.toFloat()
        super.dispatchDraw(canvas)
    }
}
