package com.zoho.invoice.ui

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout whose screen decides when its content can still scroll up: the pull to
 * refresh starts only when the pull action listener says it cannot.
 */
class ZISwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    interface SwipeCanScrollUpCallback {
        fun canScrollUp(): Boolean
    }

    private var pullActionListener: SwipeCanScrollUpCallback? = null

    fun setPullActionListener(listener: SwipeCanScrollUpCallback?) {
        pullActionListener = listener
    }

    override fun canChildScrollUp(): Boolean =
        pullActionListener?.canScrollUp() ?: super.canChildScrollUp()
}
