/*
 * Runnable that scrolls the list fragment's recycler view to the row before the stored position,
 * then refreshes the list from the cloud.
 */
package com.zoho.invoice.modules.common.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListFragmentBinding;

public final class ScrollToPositionRunnable implements Runnable {
    public final ListFragment fragment;
    public final int position;

    public ScrollToPositionRunnable(ListFragment listFragment, int i) {
        this.fragment = listFragment;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListFragment listFragment = this.fragment;
        ListFragmentBinding binding = listFragment.binding;
        if (binding != null) {
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Example: position 5 scrolls to index 4.
                layoutManager.scrollToPosition(this.position - 1);
            }
        }
        // Runs even when the binding or layout manager is missing, so the refresh is never
        // skipped.
        listFragment.refreshFromCloud(true);
    }
}
