package androidx.camera.view;

import android.widget.LinearLayout;

import databinding.RetailCashAmountLayoutBinding;
import payments.ui.RetailCashAmountFragment;

/**
 * A posted task, chosen by kind. Kind 1 (posted by payments.ui.RetailCashAmountLayoutListener once
 * the keyboard has pushed the cash amount screen's bottom up) scrolls that screen's scroll view so
 * that the given layout, the amount being typed, ends above the keyboard. No other kind is posted in
 * this tree.
 */
public final class h implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public h(int kind, Object target, Object view) {
        this.a = kind;
        this.b = target;
        this.c = view;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 1:
                RetailCashAmountLayoutBinding binding = ((RetailCashAmountFragment) this.b).binding;
                // The view may be gone by the time the task runs.
                if (binding != null) {
                    binding.rootView.smoothScrollTo(0, ((LinearLayout) this.c).getBottom());
                }
                return;
            default:
                throw new IllegalArgumentException("No task of kind " + this.a);
        }
    }
}
