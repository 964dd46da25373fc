/*
 * Binds one customer row of the retail_customer_item layout. bind finds the avatar and name views
 * by id and builds the binding with the default component. setCustomer, or setVariable with id 12,
 * stores the customer, marks the binding dirty and requests a rebind. executeBindings then puts
 * the customer into the root's tag and the customer's contact name into customerName. The avatar
 * view is only held here and never written.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import common.data.model.customer.RetailCustomer;

/**
 * Data binding for res/layout/retail_customer_item.xml: variable 12 is the customer the row shows. Binding
 * it puts the customer in the row's tag (the adapter's click handler reads it from there) and its
 * name in customerName; the adapter fills the avatar itself.
 */
public class RetailCustomerItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView avatar;

    @NonNull
    public final TextView customerName;

    /**
     * Read by executeBindings; a null value clears both the tag and the name.
     */
    @Nullable
    protected RetailCustomer mCustomer;

    /**
     * -1 has every bit set, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public RetailCustomerItemBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull TextView avatar, @NonNull TextView customerName) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.avatar = avatar;
        this.customerName = customerName;
        setRootTag(rootView);
        // Forces the first pass, which sets the tag and the name to null when no customer has been
        // given yet.
        invalidateAll();
    }

    public void setCustomer(@Nullable RetailCustomer customer) {
        this.mCustomer = customer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public RetailCustomer getCustomer() {
        return mCustomer;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout. A value that is not a RetailCustomer fails the cast.
        if (variableId == 12) {
            setCustomer((RetailCustomer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets every bit; executeBindings treats this the same as the customer bit, because it
            // only tests for nonzero.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any set bit refreshes both the tag and the name; with one variable, no finer mask is
        // needed.
        if (dirtyFlags != 0) {
            RetailCustomer customer = mCustomer;
            // Overwrites the root's plain tag on every pass, including with null.
            rootView.setTag(customer);
            // A null customer yields null text instead of a call on null.
            customerName.setText(customer != null ? customer.getContact_name() : null);
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCustomerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false plus a manual addView keeps root as the inflated row. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.retail_customer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCustomerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            TextView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.customer_name;
            TextView customerName = ViewBindings.findChildViewById(rootView, id);
            if (customerName == null) {
                break missingId;
            }
            // The cast requires the row's root to be a LinearLayout.
            return new RetailCustomerItemBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, avatar, customerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
