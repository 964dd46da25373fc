/*
 * Runs on each global layout pass of the view tree it is registered on, and shows or hides the
 * scan fragment's hint view by comparing the preview view's current height with minHeight.
 */
package com.zoho.invoice.common.barcodeScan;

import android.view.View;
import android.view.ViewTreeObserver;

import app.databinding.BarcodeScanViewBinding;

public final class LayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BarcodeScanFragment fragment;

    /**
     * Compared with View.getHeight(), so it is in pixels. The test is strict: with 300, a
     * 300-pixel preview hides the hint and a 301-pixel one shows it.
     */
    public final float minHeight;

    public LayoutVisibilityListener(BarcodeScanFragment barcodeScanFragment, float minHeight) {
        this.fragment = barcodeScanFragment;
        this.minHeight = minHeight;
    }

    @Override
    public final void onGlobalLayout() {
        BarcodeScanViewBinding barcodeScanViewBinding = this.fragment.binding;
        // A null binding, such as after the fragment's view is gone, leaves visibility untouched.
        // A missing preview counts as height 0.
        if (barcodeScanViewBinding != null) {
            View view = barcodeScanViewBinding.hintView;
            if (view != null) {
                View previewView = barcodeScanViewBinding.previewView;
                // The hint is shown only while the preview is taller than the given height
                view.setVisibility((previewView != null ? previewView.getHeight() : 0) > this.minHeight ? View.VISIBLE : View.GONE);
            }
        }
    }
}
