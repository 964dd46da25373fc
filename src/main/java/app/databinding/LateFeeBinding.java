package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;

/**
 * Data binding of a transaction's invoice/bill date section inside the transaction details screen (res/layout/transaction_invoice_bill_date_layout.xml).
 * Its variable is the transaction's Details; subclasses store it and schedule a rebind.
 */
public abstract class LateFeeBinding extends ViewDataBinding {

    /** Bindable, so layout expressions can read it. It is written only through setDetails. */
    @Bindable
    @Nullable
    protected Details mDetails;

    protected LateFeeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetails(@Nullable Details details);

    @Nullable
    public Details getDetails() {
        return mDetails;
    }
}
