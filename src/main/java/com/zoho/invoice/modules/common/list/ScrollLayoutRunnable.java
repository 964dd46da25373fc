/*
 * Runnable that sizes the filter bar's horizontal scroll view to fit its content. It then posts
 * BottomSheetShowListener with the same fragment, view and position, so that step runs after the
 * new layout params are applied.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zoho.finance.util.DensityUtils;

import app.databinding.ListFragmentBinding;

public final class ScrollLayoutRunnable implements Runnable {
    public final ListFragment fragment;
    public final int position;
    public final HorizontalScrollView scrollView;

    public ScrollLayoutRunnable(ListFragment listFragment, HorizontalScrollView horizontalScrollView, int i) {
        this.fragment = listFragment;
        this.scrollView = horizontalScrollView;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HorizontalScrollView horizontalScrollView = this.scrollView;
        View childAt = horizontalScrollView.getChildAt(0);
        // Width of the single scrolled child, or 0 when the scroll view has no child yet.
        int contentWidth = childAt != null ? childAt.getWidth() : 0;
        ListFragment listFragment = this.fragment;
        ListFragmentBinding binding = listFragment.binding;
        int width;
        if (binding != null) {
            width = binding.filterBar.getRoot().getWidth();
        } else {
            width = 0;
        }
        // Example: a 700 px filter bar leaves 480. With no binding the width becomes -220, so any
        // content takes the fill branch.
        width -= 220;
        LinearLayout.LayoutParams layoutParams;
        // Content wider than the available space: let the scroll view fill the remaining width
        if (contentWidth > width) {
            layoutParams = new LinearLayout.LayoutParams(0, -2);
            layoutParams.weight = 1.0f;
            layoutParams.setMarginEnd(DensityUtils.dpToPx(8.0f));
        } else {
            // Content of 300 px within 480 keeps WRAP_CONTENT (-2) for both dimensions, with no
            // weight or margin.
            layoutParams = new LinearLayout.LayoutParams(-2, -2);
        }
        horizontalScrollView.setLayoutParams(layoutParams);
        horizontalScrollView.post(new BottomSheetShowListener(listFragment, horizontalScrollView, this.position));
    }
}
