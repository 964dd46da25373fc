package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;

/**
 * Data binding of one of the transaction details screen's sections bound from the transaction (its tax summary section by the screen's field name).
 * Its variable is the transaction's Details; subclasses store it and schedule a rebind.
 */
public abstract class MoreInformationBinding extends ViewDataBinding {

    /** Bindable, so layout expressions can read it. It is written only through setDetails. */
    @Bindable
    @Nullable
    protected Details mDetails;

    protected MoreInformationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetails(@Nullable Details details);

    @Nullable
    public Details getDetails() {
        return mDetails;
    }
}
