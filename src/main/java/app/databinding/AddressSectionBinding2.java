package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a transaction's billing/shipping address section inside the transaction details screen.
 */
public abstract class AddressSectionBinding2 extends ViewDataBinding {

    protected AddressSectionBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
