/*
 * Smoothly scrolls an InsetAwareRecyclerView to a stored adapter position when run, using a
 * ContextSmoothScroller built from the view's context.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reporting.tags.ContextSmoothScroller;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;

public final class ScrollToPositionRunnable implements Runnable {
    public final InsetAwareRecyclerView recyclerView;
    public final int position;

    public ScrollToPositionRunnable(InsetAwareRecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        InsetAwareRecyclerView insetAwareRecyclerView = this.recyclerView;
        LinearLayoutManager linearLayoutManager = null;
        RecyclerView.LayoutManager layoutManager = insetAwareRecyclerView.getLayoutManager();
        // Any other layout manager, or none at all since instanceof rejects null, makes run return
        // without scrolling.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager == null) {
            return;
        }
        ContextSmoothScroller contextSmoothScroller = new ContextSmoothScroller(linearLayoutManager, insetAwareRecyclerView.getContext());
        // The target is set before startSmoothScroll so the scroller knows where to stop; the
        // position is used as given, with no range check here.
        contextSmoothScroller.setTargetPosition(this.position);
        linearLayoutManager.startSmoothScroll(contextSmoothScroller);
    }
}
