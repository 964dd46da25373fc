/*
 * Scrolls a list row into view and then clears the presenter's manual-pagination flag, which is
 * reset even when no row is found.
 */
package com.zoho.invoice.modules.common.list

import android.graphics.Rect
import android.widget.LinearLayout
import com.zoho.erp.retail.R

class ScrollToItemRunnable(private val fragment: ListFragment, private val position: Int) :
    Runnable {
    override fun run() {
        // Returns null when the holder at this position is not laid out or lacks the layout id,
        // and then no scroll happens.
        val itemView = fragment.binding?.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<LinearLayout>(R.id.vendor_credit_list_item_layout)
        // Rectangle height is the row height plus the inset root height (1000 if absent) plus
        // 1700, so a 200 row with a 300 inset asks for 2200.
        itemView?.requestRectangleOnScreen(
            Rect(
                0, 0, 0,
                (itemView?.height ?: 0) + (fragment.binding?.insetBinding?.root?.height ?: 1000) + 1700
            ), true
        )
        fragment.mListPresenter.isPaginationExecutedManually = false
    }
}
