/*
 * Carries a target, a position and a mode into run(), which casts the target by mode and does
 * nothing when the needed LinearLayoutManager or adapter is missing.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallelia.GalleLiaFragment;

import app.reporting.tags.ContextSmoothScroller;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;

import kotlin.collections.CollectionsKt;

/**
 * mode selects both the target type and the action: 0 expects an InsetAwareRecyclerView to
 * smooth-scroll, and any other value expects a GalleLiaFragment to refresh one row.
 */
public final class ScrollOrNotifyRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;

    /**
     * Argument order is target, position, mode, unlike the field order.
     */
    public ScrollOrNotifyRunnable(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                InsetAwareRecyclerView insetAwareRecyclerView = (InsetAwareRecyclerView) this.target;
                RecyclerView.LayoutManager layoutManager = insetAwareRecyclerView.getLayoutManager();
                // Any other layout manager, or none, leaves the list where it is.
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linearLayoutManager != null) {
                    // The scroller takes the list's context and the position set below;
                    // startSmoothScroll then animates to that position.
                    ContextSmoothScroller contextSmoothScroller = new ContextSmoothScroller(linearLayoutManager, insetAwareRecyclerView.getContext());
                    contextSmoothScroller.setTargetPosition(this.position);
                    linearLayoutManager.startSmoothScroll(contextSmoothScroller);
                    break;
                }
                break;
            default:
                GalleLiaFragment galleLiaFragment = (GalleLiaFragment) this.target;
                RecyclerView.Adapter adapter = galleLiaFragment.batchAdapter;
                if (adapter != null) {
                    // The single payload string is passed to the adapter's payload-aware
                    // onBindViewHolder for that row, which can update part of the row rather than
                    // rebind it.
                    adapter.notifyItemChanged(this.position, CollectionsKt.listOf("show_batch_ref_number_error"));
                    break;
                }
                break;
        }
    }
}
