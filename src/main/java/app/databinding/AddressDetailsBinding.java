/*
 * Keeps the address block's root and five children as typed fields, while its only binding state
 * is a flag saying whether a rebind is pending. The static table gives each child id a slot, and
 * the constructor asks mapBindings for six slots, reads the fields from them, clears the root's
 * tag and marks itself dirty. executeBindings just resets that mark, and inflate and bind go
 * through ViewDataBinding with the default component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/address_details_layout.xml (root tag "layout/address_details_layout_0"), which the app's mapper builds for that tag.
 * The layout binds no view from a variable: its root and the address views are mapped by id.
 */
public class AddressDetailsBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root; each value here must match the
        // index the constructor reads, e.g. shipping_address is read from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_address_layout, 1);
        sViewsWithIds.put(R.id.billing_address, 2);
        sViewsWithIds.put(R.id.shipping_address_layout, 3);
        sViewsWithIds.put(R.id.shipping_address, 4);
        sViewsWithIds.put(R.id.show_address_button, 5);
    }

    /** The root: the whole address block. */
    @NonNull
    public final LinearLayout addressDetailsLayout;
    @NonNull
    public final LinearLayout billingAddressLayout;
    @NonNull
    public final TextView billingAddress;
    @NonNull
    public final LinearLayout shippingAddressLayout;
    @NonNull
    public final TextView shippingAddress;
    /** Shown while the addresses are redacted but can be fetched. */
    @NonNull
    public final TextView showAddressButton;

    /**
     * Starts at -1, so hasPendingBindings reports true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public AddressDetailsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.addressDetailsLayout = (LinearLayout) bindings[0];
        this.billingAddressLayout = (LinearLayout) bindings[1];
        this.billingAddress = (TextView) bindings[2];
        this.shippingAddressLayout = (LinearLayout) bindings[3];
        this.shippingAddress = (TextView) bindings[4];
        this.showAddressButton = (TextView) bindings[5];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.addressDetailsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate, so executing only clears the flag under the lock invalidateAll
        // takes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AddressDetailsBinding>inflateInternal(inflater, R.layout.address_details_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static AddressDetailsBinding bind(@NonNull View view) {
        return (AddressDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.address_details_layout);
    }
}
