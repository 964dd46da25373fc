package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a transaction's delivery address section inside the transaction details screen.
 */
public abstract class DeliveryAddressBinding extends ViewDataBinding {

    protected DeliveryAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
