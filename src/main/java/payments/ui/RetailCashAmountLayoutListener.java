/*
 * Watches layout changes of a view and reacts only when its bottom edge ends higher than before.
 * It then posts a task to the fragment's root view, carrying the fragment and its amount layout.
 */
package payments.ui;

import android.view.View;
import android.widget.LinearLayout;

import databinding.RetailCashAmountLayoutBinding;

public final class RetailCashAmountLayoutListener implements View.OnLayoutChangeListener {
    public final RetailCashAmountFragment fragment;

    public RetailCashAmountLayoutListener(RetailCashAmountFragment retailCashAmountFragment) {
        this.fragment = retailCashAmountFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Only when the bottom edge moved up
        if (i4 < i8) {
            RetailCashAmountFragment retailCashAmountFragment = this.fragment;
            RetailCashAmountLayoutBinding retailCashAmountBinding = retailCashAmountFragment.binding;
            // The binding is null once the fragment's view is gone, and then nothing is posted.
            if (retailCashAmountBinding != null) {
                LinearLayout linearLayout = retailCashAmountBinding.amountLayout;
                // Posting defers the task until the current layout pass has finished.
                retailCashAmountBinding.rootView.post(new androidx.camera.view.h(1, retailCashAmountFragment, linearLayout));
            }
        }
    }
}
