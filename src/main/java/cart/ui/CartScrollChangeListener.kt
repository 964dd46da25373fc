/*
 * Keeps the cart's scroll button in step with vertical scrolling, and closes any open item rows
 * whenever the vertical position changes.
 */
package cart.ui

import android.view.View
import kotlin.math.min

class CartScrollChangeListener(val fragment: RetailCartFragment) :
    View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Changes that are only horizontal are ignored.
        if (scrollY == oldScrollY) return

        fragment.itemAdapter?.closeAll()

        val scrollBtn = fragment.binding?.scrollButton ?: return
        if (scrollBtn.visibility != View.VISIBLE) return

        val scrollView = fragment.binding?.scrollView ?: return
        // The reachable scroll is content height minus viewport height, floored at 0 and capped at
        // the anchor's top. For example, content 2000, viewport 800 and anchor 1500 give 1200, so
        // a scrollY of 600 or more selects scroll_top.
        val rawMaxScrollY = ((scrollView.getChildAt(0)?.height ?: 0)
                - scrollView.height).coerceAtLeast(0)
        val clampedMaxScrollY = min(
            rawMaxScrollY,
            fragment.binding?.anchorView?.top ?: 0
        )

        // Past the halfway point the button scrolls back to the top, otherwise to the bottom
        val newTag = if (clampedMaxScrollY > 0 && scrollY*2 >= clampedMaxScrollY) "scroll_top" else "scroll_bottom"
        // The button is toggled only when its tag differs from the new target, so repeated scroll
        // events do not flip it back and forth.
        if (fragment.binding?.scrollButton?.tag != newTag) {
            fragment.toggleScrollButton()
        }
    }
}
