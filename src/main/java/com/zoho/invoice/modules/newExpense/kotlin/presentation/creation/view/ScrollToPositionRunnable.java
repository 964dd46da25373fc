/*
 * Smoothly scrolls the binding's recycler view to the stored position when run, using a
 * ContextSmoothScroller, but only when the view's layout manager is a LinearLayoutManager.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemizedExpenseTaxBinding;

import app.reporting.tags.ContextSmoothScroller;

public final class ScrollToPositionRunnable implements Runnable {
    public final ItemizedExpenseTaxBinding binding;
    public final int position;

    public ScrollToPositionRunnable(ItemizedExpenseTaxBinding itemizedExpenseTaxBinding, int position) {
        this.binding = itemizedExpenseTaxBinding;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LinearLayoutManager linearLayoutManager;
        RecyclerView recyclerView = this.binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager type, or none at all, leaves the list where it is; subclasses
        // of LinearLayoutManager still pass this test.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager != null) {
            Context context = recyclerView.getContext();
            // The scroller is built from the list's own context and aimed at the stored position
            // before startSmoothScroll hands it to the layout manager.
            ContextSmoothScroller contextSmoothScroller = new ContextSmoothScroller(linearLayoutManager, context);
            contextSmoothScroller.setTargetPosition(this.position);
            linearLayoutManager.startSmoothScroll(contextSmoothScroller);
        }
    }
}
