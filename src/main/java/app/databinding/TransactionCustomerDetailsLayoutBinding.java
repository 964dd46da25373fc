/*
 * Binds the customer details sheet through the data binding runtime, holding one variable (the
 * contact details) and a dirty-flag word that records whether a rebind is due. Setting the
 * variable, directly or through setVariable, sets a bit, notifies observers and requests a rebind;
 * executeBindings then clears the flags. The constructor maps the root, moves the binding tag onto
 * it and invalidates everything, so a new instance starts with a rebind pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.contact.ContactDetails;

/**
 * Data binding for res/layout/transaction_customer_details_layout.xml, the customer sheet of a
 * transaction. It carries the {@code contactDetails} variable; the sheet's handler fills the rows
 * itself, so no view of the layout is bound from it here.
 */
public class TransactionCustomerDetailsLayoutBinding extends ViewDataBinding {

    /**
     * Null because no view of the layout gets a field, so mapBindings has no extra ids to collect.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Bindable
    protected ContactDetails mContactDetails;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public TransactionCustomerDetailsLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Only one slot is mapped, the root itself, at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setContactDetails(@Nullable ContactDetails contactDetails) {
        this.mContactDetails = contactDetails;
        synchronized (this) {
            // Bit 0x1 marks the contact as changed; it is ORed in, so a 0x2 left by invalidateAll
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 8, the same id setVariable matches, so observers of that property hear of the
        // change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public ContactDetails getContactDetails() {
        return mContactDetails;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setContactDetails((ContactDetails) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a local field count
        // of 0, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every dirty bit without reading any of them; after this hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TransactionCustomerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TransactionCustomerDetailsLayoutBinding>inflateInternal(inflater,
                R.layout.transaction_customer_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionCustomerDetailsLayoutBinding bind(@NonNull View view) {
        return (TransactionCustomerDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.transaction_customer_details_layout);
    }
}
