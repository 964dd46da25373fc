package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;

/**
 * Data binding of a sales order's associated shipped/invoiced status section inside the transaction details screen (res/layout/transaction_so_asociated_status_layout.xml).
 * Its variable is the transaction's Details; subclasses store it and schedule a rebind.
 */
public abstract class AddressLayoutBinding2 extends ViewDataBinding {

    /** Bindable, so layout expressions can read it. It is written only through setDetails. */
    @Bindable
    @Nullable
    protected Details mDetails;

    protected AddressLayoutBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetails(@Nullable Details details);

    @Nullable
    public Details getDetails() {
        return mDetails;
    }
}
