/*
 * Binds the vendor associated purchase orders layout and, unlike the other bindings here, serves
 * as its own base class with its own inflate and bind. The public constructor maps tagged views
 * into an array, and the private one casts each slot into a public final field, clears the tags
 * and marks the binding dirty. There are no variables, so a binding pass does nothing but reset
 * the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

/**
 * Data binding for res/layout/vendor_associated_purchase_orders.xml (root tag "layout/vendor_associated_purchase_orders_0"): its 5 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class VendorAssociatedPurchaseOrdersBindingImpl extends ViewDataBinding {

    /**
     * Null passes no included-layout info to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null: every one of the five views is located by binding tag, not by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Each public field is filled from a fixed slot of the mapped array. Changing the layout's
     * tags means changing those indices.
     */
    @NonNull
    public final RobotoMediumTextView mediumText;

    @NonNull
    public final RobotoRegularTextView regularText;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final RobotoMediumTextView headerText;

    @NonNull
    public final RobotoSlabRegularTextView slabText;

    /**
     * -1 until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1;

    public VendorAssociatedPurchaseOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens in the argument so it runs before this(...), which Java requires as the
        // first statement. The private constructor then receives a ready array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VendorAssociatedPurchaseOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since nothing in the layout is observable.
        super(bindingComponent, root, 0);
        this.mediumText = (RobotoMediumTextView) bindings[2];
        this.regularText = (RobotoRegularTextView) bindings[3];
        // Slot 0 is the root itself, here a LinearLayout. The other views fill slots 1 to 4.
        this.itemLayout = (LinearLayout) bindings[0];
        this.headerText = (RobotoMediumTextView) bindings[1];
        this.slabText = (RobotoSlabRegularTextView) bindings[4];
        // Tags are cleared once mapped, so they no longer hold binding-tag strings.
        this.mediumText.setTag(null);
        this.regularText.setTag(null);
        this.itemLayout.setTag(null);
        this.headerText.setTag(null);
        this.slabText.setTag(null);
        // Must run before invalidateAll so the scheduled rebind is linked to this root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, since 0x1 is the only bit in use.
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
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads data, so clearing the flag is all the pass does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static VendorAssociatedPurchaseOrdersBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns this class directly, because no separate abstract base exists. With attachToRoot
        // false, root only gives layout parameters.
        return ViewDataBinding.<VendorAssociatedPurchaseOrdersBindingImpl>inflateInternal(inflater, R.layout.vendor_associated_purchase_orders, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static VendorAssociatedPurchaseOrdersBindingImpl bind(@NonNull View view) {
        // The cast requires a view inflated from this layout.
        return (VendorAssociatedPurchaseOrdersBindingImpl) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vendor_associated_purchase_orders);
    }
}
