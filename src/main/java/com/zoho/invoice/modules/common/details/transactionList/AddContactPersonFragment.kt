package com.zoho.invoice.modules.common.details.transactionList

import android.view.View
import com.zoho.invoice.ui.ZISwipeRefreshLayout

/**
 * Tells the transaction list's swipe-refresh layout whether the list can still scroll up; the
 * pull to refresh starts only when it cannot. A visible empty state always allows the pull.
 */
class AddContactPersonFragment(private val fragment: TransactionListFragment) : ZISwipeRefreshLayout.SwipeCanScrollUpCallback {
    override fun canScrollUp(): Boolean {
        val emptyState = fragment.binding?.emptyState ?: return false
        if (emptyState.emptyLayout.visibility == View.VISIBLE) return false
        return emptyState.recyclerView.canScrollVertically(-1)
    }
}
