/*
 * Answers the swipe-refresh layout's can-scroll-up query for the list fragment. It checks the
 * recycler view's first visible position and scroll state, then the empty state's visibility.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.invoice.ui.ZISwipeRefreshLayout;

import app.databinding.ListFragmentBinding;
import app.databinding.EmptyStateBinding;

public final class ListSwipeChecker implements ZISwipeRefreshLayout.SwipeCanScrollUpCallback {
    public final ListFragment fragment;

    public ListSwipeChecker(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override // com.zoho.invoice.ui.ZISwipeRefreshLayout.SwipeCanScrollUpCallback
    public final boolean canScrollUp() {
        ListFragment listFragment = this.fragment;
        // Read on each call; a null binding leaves the layout manager null.
        ListFragmentBinding binding = listFragment.binding;
        LinearLayoutManager linearLayoutManager = null;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
            }
        }
        // Returns false when item 0 is the first visible item, shown from its top. A missing or non-linear layout
        // manager counts as not at the top.
        if (linearLayoutManager == null || linearLayoutManager.findFirstVisibleItemPosition() != 0
                || binding.recyclerView.canScrollVertically(-1)) {
            // Not at the top: a visible empty state still makes the answer false, while a missing
            // binding or empty-state view gives true.
            ListFragmentBinding binding2 = listFragment.binding;
            if (binding2 != null) {
                EmptyStateBinding emptyState = binding2.emptyState;
                if (emptyState != null) {
                    View root = emptyState.getRoot();
                    if (root != null && root.getVisibility() == View.VISIBLE) {
                        return false;
                    }
                }
            }
            // Example: with first visible position 3 and no empty state showing, it returns true.
            // Position 0 partly scrolled, where canScrollVertically(-1) is true, also returns
            // true.
            return true;
        }
        return false;
    }
}
