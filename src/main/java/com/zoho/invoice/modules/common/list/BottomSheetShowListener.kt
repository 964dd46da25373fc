package com.zoho.invoice.modules.common.list

import android.widget.HorizontalScrollView

/**
 * The last step of sizing the list's filter scroller (ScrollLayoutRunnable): posted after the new
 * layout params, it scrolls the selected filter tab ([filter], 1 to 4) into view.
 */
class BottomSheetShowListener(private val fragment: ListFragment, private val scrollView: HorizontalScrollView, private val filter: Int) : Runnable {
    override fun run() {
        // Brings the selected tab into view
        val selectedTab = ListFragment.getFilterViews(fragment.binding?.filterLayout, filter).first
        if (selectedTab != null) {
            scrollView.smoothScrollTo(selectedTab.left, 0)
        }
    }
}
