/*
 * Lets cart rows be swiped so that a row's content view slides left to reveal an area of fixed
 * width, and then either stays open or snaps shut. ItemTouchHelper calls onChildDraw while the
 * finger moves, onSwiped when a swipe completes and clearView when the gesture ends. All three
 * read the reveal width from the adapter's computePeekReveal and use 0 when the adapter is null.
 * Per-position state lives in the adapter's pinned collection and pinOnly.
 */
package cart.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The drag flags are 0, so rows can be swiped but never reordered.
 */
class CartItemSwipeCallback(
    @JvmField val adapter: RetailCartItemAdapter?
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        rv: RecyclerView,
        vh: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * A row counts as swiped once it has moved a fifth of its width, and a fling must be eight
     * times the default speed to count.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.2f

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = defaultValue * 8f

    override fun clearView(rv: RecyclerView, vh: RecyclerView.ViewHolder) {
        super.clearView(rv, vh)
        val holder = vh as RetailCartItemAdapter.CartItemViewHolder
        val b = holder.binding
        val peek = adapter?.computePeekReveal(holder) ?: 0f
        val current = b?.content?.translationX ?: 0f
        // The row opens only past 40% of the reveal width: with a reveal of 120, content at -60
        // opens to -120, while content at -30 closes to 0.
        val openLeft = current < -0.4f * peek
        // The end action runs after the 150 ms animation and receives whether the row ended open.
        b?.content?.animate()
            ?.translationX(if (openLeft) -peek else 0f)
            ?.setDuration(150)
            ?.withEndAction(PinStateRunnable(0, vh, openLeft, this))
            ?.start()
    }

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        val pos = vh.bindingAdapterPosition
        // A holder with no adapter position, such as one already removed, is ignored.
        if (pos == RecyclerView.NO_POSITION) return

        when (direction) {
            ItemTouchHelper.LEFT -> {
                adapter?.pinOnly(pos)
                val holder = vh as RetailCartItemAdapter.CartItemViewHolder
                val peek = adapter?.computePeekReveal(holder) ?: 0f
                val b = holder.binding
                b?.content?.animate()
                    ?.translationX(-peek)
                    ?.setDuration(150)
                    ?.start()
            }

            ItemTouchHelper.RIGHT -> {
                // A right swipe drops the position from pinned and rebinds that row.
                adapter?.pinned?.remove(pos)
                adapter?.notifyItemChanged(pos)
            }

        }
    }

    override fun onChildDraw(
        c: Canvas, rv: RecyclerView, vh: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // super is not called, so the item view itself never shifts. Only the content moves,
        // clamped between -reveal and 0: with a reveal of 120, a dX of -200 gives -120, and a
        // pinned row at -120 dragged by 50 gives -70.
        val holder = vh as RetailCartItemAdapter.CartItemViewHolder
        val b = holder.binding
        val peek = adapter?.computePeekReveal(holder) ?: 0f
        val x = b?.content?.translationX ?: 0f
        val newX = when {
            // Swiping toward pin
            dX < 0f -> dX.coerceIn(-peek, 0f)
            // Already pinned: drag back to the right to unpin
            dX > 0f && x < 0f -> (x + dX).coerceIn(-peek, 0f)
            // Swiping right on an unpinned item keeps it closed
            dX > 0f && x >= 0f -> 0f
            else -> x
        }
        b?.content?.translationX = newX
    }
}
